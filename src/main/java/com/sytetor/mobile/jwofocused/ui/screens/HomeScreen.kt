/*
 * Builds the home screen from two view-model flows, today's sessions and a stats object, each
 * collected as Compose state so the screen recomposes whenever either one emits. Today's minutes
 * are summed, and they and the weekly and monthly totals are turned into display text. That text
 * goes with the counts to the header, banner and stats composables inside a scrolling list. A
 * full-width button hands taps to onStartNewSession, and an ad banner sits over the bottom of the
 * outer Box.
 */
package com.sytetor.mobile.jwofocused.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.sytetor.mobile.jwofocused.ui.components.advertisement.AdmobBanner
import com.sytetor.mobile.jwofocused.ui.components.home.HomeBanner
import com.sytetor.mobile.jwofocused.ui.components.home.HomeHeader
import com.sytetor.mobile.jwofocused.ui.components.home.LongTermStats
import com.sytetor.mobile.jwofocused.ui.components.home.TodayStats
import com.sytetor.mobile.jwofocused.ui.theme.White
import com.sytetor.mobile.jwofocused.viewmodel.SessionViewModel

/**
 * Écran d'accueil : affiche les statistiques du jour et à long terme issues de [SessionViewModel].
 */
@Composable
fun HomeScreen(
    viewModel: SessionViewModel,
    onStartNewSession: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With an empty list as the initial value, the first composition shows 0 sessions and "0 Min"
    // until the flow emits.
    val sessions by viewModel.todaySessions.collectAsState(initial = emptyList())
    // Takes no initial value, so weeklyStats must already hold a current value when the screen
    // composes.
    val stats by viewModel.weeklyStats.collectAsState()
    
    // Compares the primary color exactly with `White`. Any other shade counts as not white.
    val isPrimaryWhite = MaterialTheme.colorScheme.primary == White
    
    val sessionsCount = sessions.size
    // An empty list sums to 0, so no sessions gives "0 Min" rather than an error.
    val totalMinutesToday = sessions.sumOf { it.durationMinutes }
    // Totals of 60 or more are split into hours and minutes: 135 gives "2h 15m", 60 gives "1h 0m",
    // 65 gives "1h 5m" with no zero padding. Anything below 60 stays as, say, "45 Min".
    val totalHoursToday = if (totalMinutesToday >= 60) "${totalMinutesToday / 60}h ${totalMinutesToday % 60}m" else "$totalMinutesToday Min"
    
    // This uses the same 60-minute threshold and format as today's total, but each of the three is
    // written out separately, so changing one leaves the others as they are.
    val weeklyTime = if (stats.weeklyMinutes >= 60) "${stats.weeklyMinutes / 60}h ${stats.weeklyMinutes % 60}m" else "${stats.weeklyMinutes} Min"
    val monthlyTime = if (stats.monthlyMinutes >= 60) "${stats.monthlyMinutes / 60}h ${stats.monthlyMinutes % 60}m" else "${stats.monthlyMinutes} Min"

    // Children of the Box are drawn in order, so the AdmobBanner added after the Column is laid on
    // top of it.
    Box(
        modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(bottom = 60.dp), // Réserve la place de l'AdMob en bas
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HomeHeader()

            // The weight takes only the height left after the header and the bottom padding, so
            // the header stays fixed while the list below it scrolls.
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                item {
                    HomeBanner(isPrimaryWhite = isPrimaryWhite)
                }
                item {
                    TodayStats(
                        totalHoursToday = totalHoursToday,
                        sessionsCount = sessionsCount
                    )
                }
                // dailyAverageSessions is passed as it stands, without the hour and minute
                // formatting given to the two time values.
                item {
                    LongTermStats(
                        weeklyTime = weeklyTime,
                        monthlyTime = monthlyTime,
                        dailyAvg = stats.dailyAverageSessions
                    )
                }
                
                item {
                    Button(
                        onClick = onStartNewSession,
                        modifier = Modifier.fillMaxWidth().height(56.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primary
                        )
                    ) {
                        Text(
                            "Utilisez la barre du bas pour chronométrer !",
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                }

                item {
                    // TodayLogs gets no arguments, so none of the sessions collected above are
                    // handed to it from here.
                    TodayLogs()
                }
            }
        }

        // It is aligned to the bottom edge of the Box, which falls inside the 60dp strip the
        // Column leaves free.
        AdmobBanner(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()
        )
    }
}
