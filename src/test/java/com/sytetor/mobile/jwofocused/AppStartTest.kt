package com.sytetor.mobile.jwofocused

import android.media.MediaPlayer
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sytetor.mobile.jwofocused.ui.theme.BlackGray
import com.sytetor.mobile.jwofocused.ui.theme.JWOFocadoTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(AndroidJUnit4::class)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun startShowsHomeWithBottomBarAndPlaysTheSplashOnce() {
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(300, 0) }
        ShadowMediaPlayer.setCreateListener { _: MediaPlayer, shadow: ShadowMediaPlayer -> players += shadow }

        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithText("Bonjour !").assertExists()
        listOf("Accueil", "Minuteur", "Paramètres").forEach { compose.onNodeWithText(it).assertExists() }
        assertEquals(1, players.size)
        assertEquals(ShadowMediaPlayer.State.STARTED, players[0].state)

        scenario.close()
        assertEquals(ShadowMediaPlayer.State.END, players[0].state)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSavedThemeAppliesAtStart() {
        testApp().prefs.edit().putBoolean("is_light_theme", false).commit()
        ActivityScenario.launch(MainActivity::class.java).onActivity {
            assertEquals(BlackGray.toArgb(), backgroundColor(it))
        }
    }

    @Test
    @Config(qualifiers = "night")
    fun theThemeFollowsSystemDarkModeByDefault() {
        var background = Color.Unspecified
        ActivityScenario.launch(MainActivity::class.java).onActivity {
            it.setContent { JWOFocadoTheme { background = MaterialTheme.colorScheme.background } }
        }
        compose.waitForIdle()
        assertEquals(BlackGray, background)
    }
}
