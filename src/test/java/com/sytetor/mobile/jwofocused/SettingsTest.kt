/*
 * Checks that the settings switches take effect at once and are persisted. It opens the settings
 * tab and asserts the light background. It then flips the first switch and expects the dark
 * background and a stored false for is_light_theme. Finally it turns off the next two switches and
 * reads their stored values back from the app's preferences.
 */
package com.sytetor.mobile.jwofocused

import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sytetor.mobile.jwofocused.ui.theme.AshGray
import com.sytetor.mobile.jwofocused.ui.theme.BlackGray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class SettingsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun switchesApplyTheThemeAtOnceAndKeepTheSettings() {
        val prefs = testApp().prefs
        compose.onNodeWithText("Paramètres").performClick()
        val switches = compose.onAllNodes(isToggleable())
        compose.waitForIdle()
        assertEquals(AshGray.toArgb(), backgroundColor(compose.activity))

        switches[0].performClick()
        compose.waitForIdle()
        assertEquals(BlackGray.toArgb(), backgroundColor(compose.activity))
        // The default of true makes this fail when the key was never written, so only a stored
        // false passes.
        assertFalse(prefs.getBoolean("is_light_theme", true))

        switches[1].performClick()
        switches[2].performClick()
        // Checks the second switch's own state after the third is clicked, so one toggle does not
        // flip another back on.
        switches[1].assertIsOff()
        assertFalse(prefs.getBoolean("notifications_enabled", true))
        assertFalse(prefs.getBoolean("focus_interval_reminder", true))
    }
}
