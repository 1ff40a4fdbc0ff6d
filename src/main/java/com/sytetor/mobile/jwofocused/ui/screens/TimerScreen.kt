/*
 * Shows one focus-and-break timer session driven entirely by SessionViewModel: every ViewModel
 * flow is collected as Compose state, and each user action is passed back as a ViewModel call. The
 * timer state picks the body: IDLE shows the setup form, any other state shows the countdown, and
 * FINISHED adds a notes form below it. The duration text fields keep their own raw strings, which
 * are pushed into the ViewModel only when they parse. Saving runs viewModel.saveSession, then an
 * interstitial ad when an Activity is available, and only then navigates back.
 */
package com.sytetor.mobile.jwofocused.ui.screens

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sytetor.mobile.jwofocused.R
import com.sytetor.mobile.jwofocused.data.model.TimerPhase
import com.sytetor.mobile.jwofocused.data.model.TimerState
import com.sytetor.mobile.jwofocused.ui.components.advertisement.AdBanner
import com.sytetor.mobile.jwofocused.ui.components.advertisement.InterstitialAd
import com.sytetor.mobile.jwofocused.ui.components.timer.TimerActiveDisplay
import com.sytetor.mobile.jwofocused.ui.components.timer.TimerFinished
import com.sytetor.mobile.jwofocused.ui.components.timer.TimerSetup
import com.sytetor.mobile.jwofocused.viewmodel.SessionViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimerScreen(
    viewModel: SessionViewModel,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    val ctx         = LocalContext.current
    val focusMgr    = LocalFocusManager.current
    val keyboardCtl = LocalSoftwareKeyboardController.current

    // Each flow is collected as state, so any ViewModel change recomposes the screen; seconds
    // counts down within the phase named by timerPhase.
    val taskName       by viewModel.taskName.collectAsState()
    val sessionNotes   by viewModel.sessionNotes.collectAsState()
    val targetDuration by viewModel.targetDurationMinutes.collectAsState()
    val breakDuration  by viewModel.breakDurationMinutes.collectAsState()
    val seconds        by viewModel.secondsRemaining.collectAsState()
    val timerState     by viewModel.timerState.collectAsState()
    val timerPhase     by viewModel.sessionType.collectAsState()

    // The raw text is held apart from the Int so the user can clear a field or type part of a
    // number. rememberSaveable keeps the text across configuration changes, and it is seeded from
    // the current ViewModel value.
    var focusInput by rememberSaveable { mutableStateOf(targetDuration.toString()) }
    var breakInput by rememberSaveable { mutableStateOf(breakDuration.toString()) }

    // Reruns only when the ViewModel value changes. For example, typing "030" while the value is
    // 25 sets it to 30, and this effect then rewrites the field as "30". A field cleared to ""
    // leaves the value unchanged, so the empty text stays.
    LaunchedEffect(targetDuration) {
        if (targetDuration.toString() != focusInput) focusInput = targetDuration.toString()
    }
    LaunchedEffect(breakDuration) {
        if (breakDuration.toString() != breakInput) breakInput = breakDuration.toString()
    }

    // Example: 754 seconds gives minutes 12 and secondsOnly 34, shown as "12" and "34"; 65 seconds
    // shows "01" and "05".
    val minutes    = seconds / 60
    val secondsOnly= seconds % 60
    val displayMinutes = "%02d".format(minutes)
    val displaySeconds = "%02d".format(secondsOnly)

    // Total seconds of the current phase
    val totalDurationSeconds = if (timerPhase == TimerPhase.FOCUS) targetDuration * 60 else breakDuration * 60
    // The fraction of the phase still remaining. With a 25-minute focus and 600 s left, it is 600
    // / 1500 = 0.4. A zero-length phase skips the division and reports 1f.
    val progressFloat = if (totalDurationSeconds > 0) seconds.toFloat() / totalDurationSeconds else 1f

    // One color set is shared by the setup and finished forms so their outlined fields match.
    val textFieldColors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor   = MaterialTheme.colorScheme.primary,
        unfocusedBorderColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
        disabledBorderColor  = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f)
    )

    // A blank task name shows a toast and returns before anything starts. Otherwise focus is
    // cleared and the keyboard hidden before the session begins.
    fun startFocus() {
        if (taskName.isBlank()) {
            Toast.makeText(ctx, ctx.getString(R.string.name_work), Toast.LENGTH_SHORT).show()
            return
        }
        focusMgr.clearFocus()
        keyboardCtl?.hide()
        viewModel.startFocusSession()
    }
    // Any state other than RUNNING counts as paused, so this call resumes.
    fun pauseResume()  { if (timerState == TimerState.RUNNING) viewModel.pauseFocusSession() else viewModel.resumeFocusSession() }
    // The ViewModel is reset before leaving, so the discarded session is cleared from its state.
    fun discard()      { viewModel.reset(); onNavigateBack() }
    fun saveAndFinish() {
        focusMgr.clearFocus()
        keyboardCtl?.hide()
        // Navigation runs inside the save callback, so the screen stays until the ViewModel
        // reports the save done.
        viewModel.saveSession {
            // A context that is not an Activity skips the interstitial and navigates back at once.
            // Otherwise navigation waits for the ad's completion callback.
            val activity = ctx as? Activity
            if (activity != null) {
                InterstitialAd.showAd(activity) { onNavigateBack() }
            } else onNavigateBack()
        }
    }

    // Back navigation is refused with a toast while a session is RUNNING or PAUSED. IDLE and
    // FINISHED navigate normally.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { AppNameTitle() },
                navigationIcon = {
                    IconButton(onClick = {
                        if (timerState == TimerState.RUNNING || timerState == TimerState.PAUSED)
                            Toast.makeText(ctx, ctx.getString(R.string.timer_paused_message), Toast.LENGTH_SHORT).show()
                        else onNavigateBack()
                    }) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.log_back),
                            tint = MaterialTheme.colorScheme.onBackground
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .imePadding() // Lifts everything above the keyboard
                .background(MaterialTheme.colorScheme.background)
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only IDLE shows the editable setup. Every other state shows the countdown display
            // instead.
            if (timerState == TimerState.IDLE) {
                TimerSetup(
                    taskName       = taskName,
                    onTaskNameChange = { viewModel.setTaskName(it) },
                    targetDurationMinutes = targetDuration,
                    onTargetDurationChange = { viewModel.setTargetMinutes(it) },
                    breakInput     = breakInput,
                    onBreakInputChange = { input ->
                        val digits = input.filter { it.isDigit() }
                        if (digits.length <= 3) {
                            // Input is reduced to its digits, and anything over three digits is
                            // rejected, leaving the earlier text in place. A break of 0 is passed
                            // to the ViewModel.
                            breakInput = digits
                            digits.toIntOrNull()?.let { if (it >= 0) viewModel.setBreakDuration(it) }
                        }
                    },
                    focusInput     = focusInput,
                    onFocusInputChange = { input ->
                        val digits = input.filter { it.isDigit() }
                        if (digits.length <= 3) {
                            focusInput = digits
                            // A focus length must be above 0, so "0" stays in the field but never
                            // reaches the ViewModel.
                            digits.toIntOrNull()?.let { if (it > 0) viewModel.setTargetMinutes(it) }
                        }
                    },
                    onStartFocus   = { startFocus() },
                    focusManager   = focusMgr,
                    textFieldColors = textFieldColors
                )
            } else {
                // The countdown stays visible in FINISHED as well, above the notes form.
                TimerActiveDisplay(
                    taskName        = taskName,
                    progressFloat   = progressFloat,
                    displayMinutes  = displayMinutes,
                    displaySeconds  = displaySeconds,
                    timerState      = timerState,
                    timerPhase      = timerPhase,
                    onPauseResume   = { pauseResume() },
                    onStopOrFinish  = { viewModel.stopOrFinishSession() }
                )

                // Notes, discard and save are offered only after the session has finished.
                if (timerState == TimerState.FINISHED) {
                    TimerFinished(
                        sessionNotes        = sessionNotes,
                        onSessionNotesChange= { viewModel.setSessionNotes(it) },
                        onDiscard           = { discard() },
                        onSaveAndFinish     = { saveAndFinish() },
                        focusManager        = focusMgr,
                        textFieldColors     = textFieldColors
                    )
                }
            }

            // The banner appears in every timer state, capped at 250 dp high and centered in its
            // slot.
            AdBanner(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 250.dp)
                    .wrapContentHeight(Alignment.CenterVertically)
                    .padding(vertical = 16.dp)
            )
        }
    }
}
