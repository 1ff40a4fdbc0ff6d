/*
 * Holds the app-wide Room database, session repository and preferences, each created lazily on
 * first access. Reading repository first also opens the database, so both exist at most once per
 * process. WorkManager takes its default configuration from here.
 */
package com.sytetor.mobile.jwofocused

import android.app.Application
import android.content.SharedPreferences
import androidx.room.Room
import androidx.work.Configuration
import com.sytetor.mobile.jwofocused.data.FocusDatabase
import com.sytetor.mobile.jwofocused.data.FocusRepository

class App : Application(), Configuration.Provider {
    val database: FocusDatabase by lazy {
        Room.databaseBuilder(this, FocusDatabase::class.java, "focus_sessions.db").build()
    }
    /**
     * The repository wraps the DAO of the lazily built database, so touching it is enough to
     * create both.
     */
    val repository: FocusRepository by lazy { FocusRepository(database.sessionDao()) }
    val prefs: SharedPreferences by lazy { getSharedPreferences("focus_timer_prefs", MODE_PRIVATE) }

    // WorkManager starts on demand from this configuration, as no manifest merge adds its initializer.
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()
}
