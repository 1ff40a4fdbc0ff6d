/*
 * Drives the timer screen through MainActivity in French. It covers how the setup fields filter
 * input and how a blank task name is refused. It runs a timer through pause, resume, stop and
 * save, and checks that discarding stores nothing. Each test reads state from the activity's view
 * model and from the latest toast.
 */
package com.sytetor.mobile.jwofocused

import androidx.compose.ui.test.hasTextExactly
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sytetor.mobile.jwofocused.data.model.TimerState
import com.sytetor.mobile.jwofocused.viewmodel.SessionViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class TimerScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so each use asks the activity's store after the rule has launched it, rather than
     * holding a stale instance.
     */
    private val viewModel get() = ViewModelProvider(compose.activity)[SessionViewModel::class.java]

    @Before
    fun openTimer() {
        // Must run before the timer starts, so the app's WorkManager calls reach the test instance
        // with a synchronous executor.
        initTestWorkManager()
        compose.onNodeWithText("Minuteur").performClick()
    }

    @Test
    fun setupTakesDigitsOnlyAndRefusesABlankName() {
        // The field still reads 25 afterwards, so typed letters are dropped rather than appended.
        compose.onNodeWithText("25").performTextInput("abc")
        compose.onNodeWithText("25").assertExists()
        compose.onNodeWithText("25").performTextReplacement("40")
        compose.onNodeWithText("5").performTextReplacement("0")
        // The target stays 40 after this, so a four-digit value is refused, while the break field
        // accepted 0.
        compose.onNodeWithText("40").performTextReplacement("1234")
        assertEquals(40, viewModel.targetDurationMinutes.value)
        assertEquals(0, viewModel.breakDurationMinutes.value)

        // With a blank name, starting only shows a toast and the timer stays IDLE.
        compose.onNodeWithText("Démarrer").performClick()
        assertEquals("Saisissez le nom de la tâche.", ShadowToast.getTextOfLatestToast())
        assertEquals(TimerState.IDLE, viewModel.timerState.value)
    }

    @Test
    fun aRunningTimerShowsItsTimeAndStatusAndKeepsTheUserUntilSaved() {
        compose.onNodeWithText("Nom de la tâche").performTextInput("Lecture")
        // A two-minute target is expected to read 01:59 once started.
        compose.onNodeWithText("25").performTextReplacement("2")
        compose.onNodeWithText("Démarrer").performClick()
        compose.onNodeWithText("01:59").assertExists()
        compose.onNodeWithText("Concentration").assertExists()

        compose.onNodeWithText("Pause").performClick()
        compose.onNodeWithText("En pause").assertExists()
        // Leaving while the timer is paused is refused with a toast, keeping the user on the
        // screen.
        compose.onNodeWithContentDescription("Retour").performClick()
        assertEquals("Arrêtez d'abord le minuteur.", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("Reprendre").performClick()
        compose.onNodeWithText("Concentration").assertExists()

        compose.onNodeWithText("Arrêter").performClick()
        compose.onNodeWithText("Terminé").assertExists()
        compose.onNodeWithText("Notes de session").performTextInput("chapitre 3")
        compose.onNodeWithText("Enregistrer").performClick()

        // Saving goes through Room on other threads, so the test waits until the note appears on
        // the home screen.
        compose.waitUntil(5_000) { compose.onAllNodes(hasTextExactly("chapitre 3")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Bonjour !").assertExists()
        compose.onNodeWithText("1").assertExists()
    }

    @Test
    fun discardGoesBackWithNothingStored() {
        compose.onNodeWithText("Nom de la tâche").performTextInput("Lecture")
        compose.onNodeWithText("Démarrer").performClick()
        compose.onNodeWithText("Arrêter").performClick()
        // Discarding after stop returns home with no session listed for today and the timer back
        // to IDLE.
        compose.onNodeWithText("Abandonner").performClick()

        compose.onNodeWithText("Bonjour !").assertExists()
        compose.onNodeWithText("Aucune session aujourd'hui.").assertExists()
        assertEquals(TimerState.IDLE, viewModel.timerState.value)
    }
}
