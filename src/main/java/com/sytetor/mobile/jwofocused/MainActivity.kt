/*
 * Sets up the app's only activity. It gets the shared SessionViewModel, built from the App's
 * repository and preferences, and plays a splash sound on first creation. It then composes a
 * themed scaffold with a three-tab bottom bar. The selected tab index picks which screen fills the
 * content area, and the Home and Timer screens switch tabs through callbacks. The sound player is
 * released when the activity is destroyed.
 */
package com.sytetor.mobile.jwofocused

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.sytetor.mobile.jwofocused.ui.screens.HomeScreen
import com.sytetor.mobile.jwofocused.ui.screens.SettingsScreen
import com.sytetor.mobile.jwofocused.ui.screens.TimerScreen
import com.sytetor.mobile.jwofocused.ui.theme.JWOFocadoTheme
import com.sytetor.mobile.jwofocused.util.SoundManager
import com.sytetor.mobile.jwofocused.viewmodel.SessionViewModel

class MainActivity : ComponentActivity() {

    /**
     * This is lateinit because it needs the activity as its Context. It is set in onCreate and
     * released in onDestroy, so onDestroy relies on onCreate having run.
     */
    private lateinit var soundManager: SoundManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = application as App
        // The factory runs only when no SessionViewModel exists yet for this activity. A rotation
        // therefore reuses the instance and its running timer rather than rebuilding state from
        // preferences.
        val viewModel = ViewModelProvider(this, viewModelFactory {
            initializer { SessionViewModel(app, app.repository, app.prefs) }
        })[SessionViewModel::class.java]

        soundManager = SoundManager(this)
        // A re-created activity (rotation) does not play the splash again.
        if (savedInstanceState == null) soundManager.playSplashSound()

        setContent {
            // The theme follows the view model's flow, so a toggle in Settings recomposes the
            // whole tree below.
            val isLightTheme by viewModel.isLightTheme.collectAsState()
            JWOFocadoTheme(lightTheme = isLightTheme) {
                // rememberSaveable keeps the selected tab through rotation; 0 is Home, 1 is Timer
                // and 2 is Settings.
                var tab by rememberSaveable { mutableIntStateOf(0) }
                Scaffold(
                    bottomBar = {
                        NavigationBar(containerColor = MaterialTheme.colorScheme.surface) {
                            val itemColors = NavigationBarItemDefaults.colors(
                                selectedIconColor = MaterialTheme.colorScheme.onPrimary,
                                selectedTextColor = MaterialTheme.colorScheme.onSurface,
                                indicatorColor = MaterialTheme.colorScheme.primary,
                                unselectedIconColor = MaterialTheme.colorScheme.onSurface,
                                unselectedTextColor = MaterialTheme.colorScheme.onSurface
                            )
                            // Each entry's list index is its tab number, so reordering these
                            // entries changes which screen each tab opens in the when below.
                            listOf(
                                Icons.Filled.Home to R.string.tab_home,
                                Icons.Filled.PlayArrow to R.string.tab_timer,
                                Icons.Filled.Settings to R.string.tab_settings
                            ).forEachIndexed { index, (icon, label) ->
                                NavigationBarItem(
                                    selected = tab == index,
                                    onClick = { tab = index },
                                    icon = { Icon(icon, contentDescription = null) },
                                    label = { Text(stringResource(label)) },
                                    colors = itemColors
                                )
                            }
                        }
                    }
                ) { innerPadding ->
                    val modifier = Modifier.padding(innerPadding)
                    // Any index other than 0 or 1 shows Settings.
                    when (tab) {
                        0 -> HomeScreen(viewModel, onStartNewSession = { tab = 1 }, modifier = modifier)
                        1 -> TimerScreen(viewModel, onNavigateBack = { tab = 0 }, modifier = modifier)
                        else -> SettingsScreen(viewModel, modifier = modifier)
                    }
                }
            }
        }
    }

    /**
     * Frees the sound player created in onCreate.
     */
    override fun onDestroy() {
        soundManager.release()
        super.onDestroy()
    }
}
