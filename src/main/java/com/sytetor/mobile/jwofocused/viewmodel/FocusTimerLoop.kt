package com.sytetor.mobile.jwofocused.viewmodel

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import com.sytetor.mobile.jwofocused.data.model.TimerPhase
import com.sytetor.mobile.jwofocused.data.model.TimerState
import kotlinx.coroutines.delay

// Ticks once per second; when the time is up, a focus session switches to a break, otherwise the timer finishes.
suspend fun runFocusTimerLoop(vm: SessionViewModel) {
    val app = vm.app
    val breakDurationMinutes = vm.breakDurationMinutes
    val sessionType = vm.sessionType
    val secondsRemaining = vm.secondsRemaining
    val timerState = vm.timerState
    // State is checked once per tick; setting FINISHED or any other state ends the loop within a
    // second.
    while (timerState.value == TimerState.RUNNING) {
        // Remaining time is recomputed from the end time rather than decremented.
        val timeLeftMillis = vm.timerEndTime - System.currentTimeMillis()
        // Truncates and clamps, e.g. 1999 ms shows 1 s and an overdue -300 ms shows 0.
        secondsRemaining.value = Math.max(0, (timeLeftMillis / 1000).toInt())
        if (timeLeftMillis <= 0) {
            // A break only follows a focus session with a positive break length; a zero break, or an
            // ending break, finishes the timer.
            if (sessionType.value == TimerPhase.FOCUS && breakDurationMinutes.value > 0) {
                // API 31 and later expose the default vibrator through VibratorManager.
                val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    (app.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
                } else {
                    app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                }
                // Single 500 ms pulse at the default amplitude.
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                sessionType.value = TimerPhase.BREAK
                // The break lasts the break length, e.g. 5 minutes gives 300 seconds.
                val newDuration = breakDurationMinutes.value * 60
                secondsRemaining.value = newDuration
                // 1000L keeps the millisecond product in Long arithmetic.
                vm.timerEndTime = newDuration * 1000L + System.currentTimeMillis()
            } else {
                val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    (app.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
                } else {
                    app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                }
                // No delay, 500 ms on, 200 ms off, 500 ms on; -1 plays it once.
                vibrator.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 500, 200, 500), -1))
                timerState.value = TimerState.FINISHED
            }
        }
        delay(1000)
    }
}
