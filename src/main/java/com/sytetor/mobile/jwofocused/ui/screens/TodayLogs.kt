/*
 * Lists the sessions saved since local midnight under a heading, one card per session with its
 * task name, minutes and any notes. The list comes from the view model's todaySessions flow, whose
 * start-of-day bound is fixed when the view model is built. An empty list shows a placeholder line
 * in place of cards.
 */
package com.sytetor.mobile.jwofocused.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sytetor.mobile.jwofocused.R
import com.sytetor.mobile.jwofocused.viewmodel.SessionViewModel

/** Today's saved sessions, newest first, from the view model that MainActivity created. */
@Composable
fun TodayLogs(viewModel: SessionViewModel = viewModel()) {
    // collectAsState recomposes this list each time Room emits a new query result, such as after
    // an insert.
    val sessions by viewModel.todaySessions.collectAsState()
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            stringResource(R.string.today_logs),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onBackground
        )
        // With no sessions, the placeholder shows and the loop below draws nothing.
        if (sessions.isEmpty()) {
            Text(stringResource(R.string.no_sessions_today), color = MaterialTheme.colorScheme.onBackground)
        }
        sessions.forEach { session ->
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
            ) {
                Column(modifier = Modifier.padding(12.dp)) {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(session.taskName, fontWeight = FontWeight.Bold)
                        // The duration is shown in whole minutes as saved, with a fixed Min
                        // suffix; for example, 25 Min.
                        Text("${session.durationMinutes} Min")
                    }
                    // notes may be null, so null, empty and whitespace-only notes all hide this
                    // line.
                    if (!session.notes.isNullOrBlank()) Text(session.notes)
                }
            }
        }
    }
}
