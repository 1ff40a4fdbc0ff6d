package com.sytetor.mobile.jwofocused

import android.os.Looper
import android.os.Vibrator
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sytetor.mobile.jwofocused.data.model.SessionRecord
import com.sytetor.mobile.jwofocused.data.model.TimerPhase
import com.sytetor.mobile.jwofocused.data.model.TimerState
import com.sytetor.mobile.jwofocused.viewmodel.SessionViewModel
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SessionViewModelTest {
    private val app = testApp()

    @Before
    fun setUp() = initTestWorkManager()

    private fun started(focus: Int = 25, breakMinutes: Int = 5) = newViewModel().apply {
        setTaskName("Lecture")
        setTargetMinutes(focus)
        setBreakDuration(breakMinutes)
        startFocusSession()
    }

    /** Moves the current phase's end into the past and lets the loop tick. */
    private fun SessionViewModel.endPhase() {
        timerEndTime = System.currentTimeMillis() - 1
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun savedSessions(): List<SessionRecord> = runBlocking { app.repository.sessions.first() }

    private fun save(vm: SessionViewModel) {
        var saved = false
        vm.saveSession { saved = true }
        idleUntil { saved }
    }

    @Test
    fun startCountsDownFromTheFocusMinutesAndKeepsTheActiveSession() {
        val vm = started(focus = 30)

        assertEquals(TimerState.RUNNING, vm.timerState.value)
        assertEquals(TimerPhase.FOCUS, vm.sessionType.value)
        assertTrue(vm.secondsRemaining.value in 1799..1800)
        assertEquals("RUNNING", app.prefs.getString("active_timer_state", null))
        assertEquals("Lecture", app.prefs.getString("active_task_name", null))
    }

    @Test
    fun aBlankTaskNameStartsNothing() {
        val vm = newViewModel().apply { setTaskName("  "); startFocusSession() }

        assertEquals(TimerState.IDLE, vm.timerState.value)
        assertNull(app.prefs.getString("active_timer_state", null))
    }

    @Test
    fun pauseKeepsTheSecondsAndResumeCountsOnFromThem() {
        val vm = started()
        vm.pauseFocusSession()
        val kept = vm.secondsRemaining.value
        vm.timerEndTime = 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(TimerState.PAUSED, vm.timerState.value)
        assertEquals(kept, vm.secondsRemaining.value)
        assertEquals("PAUSED", app.prefs.getString("active_timer_state", null))

        vm.resumeFocusSession()
        assertEquals(TimerState.RUNNING, vm.timerState.value)
        assertTrue(vm.timerEndTime - System.currentTimeMillis() in (kept - 1) * 1000L..kept * 1000L)
    }

    @Test
    fun stopEndsTheSession() {
        val vm = started()
        vm.stopOrFinishSession()
        vm.endPhase()

        assertEquals(TimerState.FINISHED, vm.timerState.value)
        assertEquals(TimerPhase.FOCUS, vm.sessionType.value)
        assertEquals("FINISHED", app.prefs.getString("active_timer_state", null))
    }

    @Test
    fun theFocusEndVibratesAndStartsTheBreakWhoseEndFinishes() {
        val vm = started(focus = 1, breakMinutes = 2)
        vm.endPhase()

        assertEquals(TimerPhase.BREAK, vm.sessionType.value)
        assertEquals(TimerState.RUNNING, vm.timerState.value)
        assertEquals(120, vm.secondsRemaining.value)
        assertEquals(500L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)

        vm.endPhase()
        assertEquals(TimerState.FINISHED, vm.timerState.value)
        assertEquals(0, vm.secondsRemaining.value)
    }

    @Test
    fun aZeroMinuteBreakFinishesAtTheFocusEnd() {
        val vm = started(focus = 1, breakMinutes = 0)
        vm.endPhase()

        assertEquals(TimerState.FINISHED, vm.timerState.value)
        assertEquals(TimerPhase.FOCUS, vm.sessionType.value)
    }

    @Test
    fun saveStoresTheSessionThenResets() {
        val vm = started(focus = 25)
        vm.stopOrFinishSession()
        vm.secondsRemaining.value = 900
        vm.setSessionNotes("chapitre 3")
        save(vm)

        val record = savedSessions().single()
        assertEquals("Lecture", record.taskName)
        assertEquals(10, record.durationMinutes)
        assertEquals("chapitre 3", record.notes)
        assertEquals(vm.sessionStartTime, record.startTime)
        assertEquals(TimerState.IDLE, vm.timerState.value)
        assertEquals("", vm.taskName.value)
        idleUntil { vm.todaySessions.value.size == 1 && vm.weeklyStats.value.weeklyMinutes == 10 }
    }

    @Test
    fun discardStoresNothingAndClearsTheActiveKeys() {
        val vm = started()
        vm.pauseFocusSession()
        vm.reset()

        assertEquals(TimerState.IDLE, vm.timerState.value)
        assertEquals(1500, vm.secondsRemaining.value)
        assertTrue(app.prefs.all.keys.none { it.startsWith("active_") })
        assertTrue(savedSessions().isEmpty())
    }

    @Test
    fun savedMinutesFollowTheDurationRule() {
        fun minutesSaved(name: String, elapsedSeconds: Int, phase: TimerPhase = TimerPhase.FOCUS): Int? {
            val before = savedSessions().size
            val vm = newViewModel().apply {
                setTaskName(name)
                timerState.value = TimerState.FINISHED
                sessionType.value = phase
                secondsRemaining.value = 1500 - elapsedSeconds
            }
            save(vm)
            val sessions = savedSessions()
            return if (sessions.size > before) sessions.maxBy { it.id }.durationMinutes else null
        }

        assertNull(minutesSaved("", 5))
        assertEquals(1, minutesSaved("", 6))
        assertEquals("Focused Session", savedSessions().single().taskName)
        assertEquals(1, minutesSaved("Lecture", 0))
        assertEquals(1, minutesSaved("Lecture", 119))
        assertEquals(2, minutesSaved("Lecture", 120))
        assertEquals(25, minutesSaved("Lecture", 0, TimerPhase.BREAK))
    }

    @Test
    fun restoreResumesFromTheWallClockOrFinishesOrKeepsTheSavedState() {
        fun restored(state: String, endTime: Long = 0, seconds: Int = 0): SessionViewModel {
            app.prefs.edit().clear().putString("active_timer_state", state).putString("active_task_name", "Lecture")
                .putInt("active_target_duration_minutes", 40).putLong("active_timer_end_time", endTime)
                .putInt("active_seconds_remaining", seconds).commit()
            return newViewModel()
        }

        val running = restored("RUNNING", endTime = System.currentTimeMillis() + 90_500)
        assertEquals(TimerState.RUNNING, running.timerState.value)
        assertTrue(running.secondsRemaining.value in 89..90)
        assertEquals(40, running.targetDurationMinutes.value)
        assertTrue(running.timerJob!!.isActive)
        running.stopOrFinishSession()

        val expired = restored("RUNNING", endTime = System.currentTimeMillis() - 1)
        assertEquals(TimerState.FINISHED, expired.timerState.value)
        assertEquals(0, expired.secondsRemaining.value)
        assertEquals("FINISHED", app.prefs.getString("active_timer_state", null))

        val paused = restored("PAUSED", seconds = 321)
        assertEquals(TimerState.PAUSED, paused.timerState.value)
        assertEquals(321, paused.secondsRemaining.value)
        assertEquals("Lecture", paused.taskName.value)
        assertNull(paused.timerJob)

        val unknown = restored("LOST")
        assertEquals(TimerState.IDLE, unknown.timerState.value)
        assertEquals("", unknown.taskName.value)
        assertEquals(1500, unknown.secondsRemaining.value)
    }

    @Test
    fun togglesAreWrittenToTheirKeys() {
        val vm = newViewModel()
        vm.toggleTheme()
        vm.toggleNotifications()
        vm.toggleFocusIntervalReminder()
        vm.toggleFocusIntervalReminder()

        assertFalse(app.prefs.getBoolean("is_light_theme", true))
        assertFalse(app.prefs.getBoolean("notifications_enabled", true))
        assertTrue(app.prefs.getBoolean("focus_interval_reminder", false))
        val reopened = newViewModel()
        assertFalse(reopened.isLightTheme.value)
        assertFalse(reopened.notificationsEnabled.value)
    }
}
