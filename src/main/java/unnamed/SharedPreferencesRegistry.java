package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

/**
 * Registry for preferences stored in shared preferences. Keeps strong references to the preference
 * listeners and readings.
 *
 */
public final class SharedPreferencesRegistry {
    public final Context context;
    
    // Maps the name of the shared preferences file to the preferences listener for that file
    public final HashMap<String, PreferenceChangeListener> listenerMap = new HashMap<>();
    public final ArrayList<PreferenceSnapshot> snapshots = new ArrayList<>();

    public SharedPreferencesRegistry(Context context) {
        this.context = context;
    }

    /**
     * Registers preference change listeners on all the preferences files named by the flag
     * (or on the default preferences for the __default__ file).
     */
    public final void registerPreferenceListeners() {
        // Only runs when the gating flag is enabled.
        if (!(Boolean) SettingsSource.INSTANCE.flags.get(FlagDefinitions.PREFERENCE_LISTENERS_ENABLED)) {
            return;
        }

        // The keys of the parsed map are the names of the preferences files.
        PreferenceUtils prefs = AppConfig.INSTANCE.preferenceUtils;
        HashMap filesToFlags =
                PreferenceUtils.parseFileMap((String) SettingsSource.INSTANCE.flags.get(FlagDefinitions.PREFERENCE_LISTENER_FILES));
        for (String filename : (Set<String>) filesToFlags.keySet()) {
            synchronized (this) {
                if (listenerMap.containsKey(filename)) {
                    // A listener is already registered for this file.
                    continue;
                }

                SharedPreferences sharedPreferences;
                if (Objects.equals(filename, "__default__")) {
                    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                } else {
                    sharedPreferences = context.getSharedPreferences(
                            filename, Context.MODE_PRIVATE);
                }

                PreferenceChangeListener preferenceChangeListener =
                        new PreferenceChangeListener(this, filename);
                listenerMap.put(filename, preferenceChangeListener);
                sharedPreferences.registerOnSharedPreferenceChangeListener(
                        preferenceChangeListener);
            }
        }
        PreferenceSnapshot newSnapshot = new PreferenceSnapshot(filesToFlags);
        synchronized(this) {
            snapshots.add(newSnapshot);
        }
    }
}
