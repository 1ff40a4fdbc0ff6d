/*
 * The three stages of the timer screen. TimerSetup collects a task name and custom focus and break
 * lengths before starting. TimerActiveDisplay shows the countdown ring and controls while a
 * session runs. TimerFinished collects notes and offers discard or save. None of them hold state:
 * every value comes in as a parameter and every edit goes out through a callback, so the caller
 * owns the text and decides how entries such as the minute fields are parsed.
 */
package com.sytetor.mobile.jwofocused.ui.components.timer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sytetor.mobile.jwofocused.R
import com.sytetor.mobile.jwofocused.data.model.TimerPhase
import com.sytetor.mobile.jwofocused.data.model.TimerState

/**
 * The fields are ordered task, focus, break, and Next moves focus downward through them. Done on
 * the break field hides the keyboard by clearing focus.
 */
@Composable
fun TimerSetup(
    taskName: String,
    onTaskNameChange: (String) -> Unit,
    targetDurationMinutes: Int,
    onTargetDurationChange: (Int) -> Unit,
    breakInput: String,
    onBreakInputChange: (String) -> Unit,
    focusInput: String,
    onFocusInputChange: (String) -> Unit,
    onStartFocus: () -> Unit,
    focusManager: FocusManager,
    textFieldColors: TextFieldColors
) {
    // One KeyboardActions instance is shared by the task and focus fields, both of which use
    // ImeAction.Next.
    val next = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        OutlinedTextField(
            value = taskName,
            onValueChange = onTaskNameChange,
            label = { Text(stringResource(R.string.task_name_input)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = next,
            colors = textFieldColors,
            modifier = Modifier.fillMaxWidth()
        )
        // Weight 1f on each field splits the row equally between the two minute fields.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // KeyboardType.Number only picks the keyboard; the callback still receives the raw
            // string, which may be empty or hold other characters.
            OutlinedTextField(
                value = focusInput,
                onValueChange = onFocusInputChange,
                label = { Text(stringResource(R.string.custom_focus)) },
                // An emptied field shows the focus length still in force.
                placeholder = { Text("$targetDurationMinutes ${stringResource(R.string.min_input_hint)}") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                keyboardActions = next,
                colors = textFieldColors,
                modifier = Modifier.weight(1f)
            )
            OutlinedTextField(
                value = breakInput,
                onValueChange = onBreakInputChange,
                label = { Text(stringResource(R.string.break_input)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                colors = textFieldColors,
                modifier = Modifier.weight(1f)
            )
        }
        // Starting is left entirely to onStartFocus; the button is always enabled, whatever the
        // fields hold.
        Button(
            onClick = onStartFocus,
            modifier = Modifier.fillMaxWidth().height(56.dp),
            shape = RoundedCornerShape(12.dp)
        ) {
            Text(stringResource(R.string.start_focus), fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * The task name, a progress ring with mm:ss and the status, then pause/resume and stop while the
 * timer is RUNNING or PAUSED.
 */
@Composable
fun TimerActiveDisplay(
    taskName: String,
    progressFloat: Float,
    displayMinutes: String,
    displaySeconds: String,
    timerState: TimerState,
    timerPhase: TimerPhase,
    onPauseResume: () -> Unit,
    onStopOrFinish: () -> Unit
) {
    // The colour scheme is read once and reused for the card, ring, text and buttons.
    val colors = MaterialTheme.colorScheme
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The task card is tinted with the primary colour at 6% opacity and outlined in primary.
        OutlinedCard(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.outlinedCardColors(containerColor = colors.primary.copy(alpha = 0.06f), contentColor = colors.onBackground),
            border = BorderStroke(1.dp, colors.primary)
        ) {
            Text(
                taskName,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(16.dp)
            )
        }
        Spacer(Modifier.height(30.dp))
        // Two indicators stack in one 240 dp box: a full faint track, then the progress drawn over
        // it, with the time text centred on top of both.
        Box(modifier = Modifier.size(240.dp), contentAlignment = Alignment.Center) {
            // Progress fixed at 1f draws a complete circle, which serves as the background track.
            CircularProgressIndicator(
                progress = { 1f },
                modifier = Modifier.fillMaxSize(),
                color = colors.onBackground.copy(alpha = 0.15f),
                strokeWidth = 12.dp
            )
            // progressFloat is the filled fraction of the ring; for example, 0.25 fills a quarter.
            // The colour is primary during focus and secondary during a break.
            CircularProgressIndicator(
                progress = { progressFloat },
                modifier = Modifier.fillMaxSize(),
                color = if (timerPhase == TimerPhase.FOCUS) colors.primary else colors.secondary,
                strokeWidth = 12.dp
            )
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Minutes and seconds arrive as preformatted strings, so any zero padding is up to
                // the caller.
                Text(
                    "$displayMinutes:$displaySeconds",
                    fontSize = 48.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 2.sp,
                    color = colors.onBackground
                )
                Spacer(Modifier.height(4.dp))
                // While RUNNING, the label names the phase being counted; IDLE leaves the label
                // empty.
                val status = when (timerState) {
                    TimerState.RUNNING -> stringResource(
                        if (timerPhase == TimerPhase.FOCUS) R.string.timer_status_focus else R.string.timer_status_break
                    )
                    TimerState.PAUSED -> stringResource(R.string.timer_status_paused)
                    TimerState.FINISHED -> stringResource(R.string.timer_status_finished)
                    TimerState.IDLE -> ""
                }
                Text(status, style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.Medium, letterSpacing = 1.sp, color = colors.primary)
            }
        }
        Spacer(Modifier.height(30.dp))
        // Controls appear only in RUNNING and PAUSED. In FINISHED and IDLE the row is left out, so
        // a finished session shows no buttons here.
        if (timerState == TimerState.RUNNING || timerState == TimerState.PAUSED) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // One button serves both actions. While RUNNING it reads pause in the secondary
                // colour; while PAUSED it reads resume in primary. onPauseResume must therefore
                // choose the action from the current state.
                Button(
                    onClick = onPauseResume,
                    modifier = Modifier.weight(1f).height(50.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (timerState == TimerState.RUNNING) colors.secondary else colors.primary
                    )
                ) {
                    Text(stringResource(if (timerState == TimerState.RUNNING) R.string.pause_button else R.string.resume_button))
                }
                // Stop calls onStopOrFinish in both the RUNNING and the PAUSED state.
                OutlinedButton(
                    onClick = onStopOrFinish,
                    modifier = Modifier.weight(1f).height(50.dp),
                    shape = RoundedCornerShape(12.dp),
                    border = BorderStroke(1.dp, colors.onBackground)
                ) {
                    Text(stringResource(R.string.stop_button), color = colors.onBackground)
                }
            }
        }
    }
}

@Composable
fun TimerFinished(
    sessionNotes: String,
    onSessionNotesChange: (String) -> Unit,
    onDiscard: () -> Unit,
    onSaveAndFinish: () -> Unit,
    focusManager: FocusManager,
    textFieldColors: TextFieldColors
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The notes field is not single-line, so it can grow to several lines; Done clears focus
        // to hide the keyboard.
        OutlinedTextField(
            value = sessionNotes,
            onValueChange = onSessionNotesChange,
            label = { Text(stringResource(R.string.title_session_notes)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            colors = textFieldColors,
            modifier = Modifier.fillMaxWidth()
        )
        // Discard sits on the left and save on the right, each taking half the row.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            OutlinedButton(
                onClick = onDiscard,
                modifier = Modifier.weight(1f).height(50.dp),
                shape = RoundedCornerShape(12.dp),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.onBackground)
            ) {
                Text(stringResource(R.string.discard_button), color = MaterialTheme.colorScheme.onBackground)
            }
            // Save is a filled button, setting it apart from the outlined discard button.
            Button(
                onClick = onSaveAndFinish,
                modifier = Modifier.weight(1f).height(50.dp),
                shape = RoundedCornerShape(12.dp)
            ) {
                Text(stringResource(R.string.save_button))
            }
        }
    }
}
