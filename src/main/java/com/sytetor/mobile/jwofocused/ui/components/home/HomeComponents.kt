/*
 * Building blocks of the Home screen: a heading, a coloured banner and two statistics cards. Both
 * statistics cards pass label and value pairs to the private StatsCard, which lays out one row per
 * pair inside a SectionCard. Values arrive already formatted, except the daily average, which is
 * formatted here.
 */
package com.sytetor.mobile.jwofocused.ui.components.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sytetor.mobile.jwofocused.R
import com.sytetor.mobile.jwofocused.ui.components.SectionCard
import com.sytetor.mobile.jwofocused.ui.theme.Black
import com.sytetor.mobile.jwofocused.ui.theme.White

@Composable
fun HomeHeader() {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
        Text(
            stringResource(R.string.home_title),
            style = MaterialTheme.typography.headlineMedium,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onBackground
        )
        Text(stringResource(R.string.home_subtitle), color = MaterialTheme.colorScheme.onBackground)
    }
}

/** A banner in the primary colour; its text is dark on a white primary and white otherwise. */
@Composable
fun HomeBanner(isPrimaryWhite: Boolean) {
    Text(
        stringResource(R.string.home_banner),
        color = if (isPrimaryWhite) Black else White,
        fontWeight = FontWeight.Bold,
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(12.dp))
            .padding(20.dp)
    )
}

@Composable
fun TodayStats(totalHoursToday: String, sessionsCount: Int) {
    StatsCard(
        stringResource(R.string.today_title),
        stringResource(R.string.today_focus_time) to totalHoursToday,
        stringResource(R.string.today_sessions) to sessionsCount.toString()
    )
}

@Composable
fun LongTermStats(weeklyTime: String, monthlyTime: String, dailyAvg: Double) {
    // The daily average is shown with one decimal. For example, 5 sessions in a week gives 5 / 7 ≈
    // 0.714, shown as 0.7. format uses the default locale, so the decimal separator may be a
    // comma.
    StatsCard(
        stringResource(R.string.long_term_title),
        stringResource(R.string.weekly_time) to weeklyTime,
        stringResource(R.string.monthly_time) to monthlyTime,
        stringResource(R.string.daily_average) to "%.1f".format(dailyAvg)
    )
}

/**
 * Takes any number of rows; each pair is label then value, and argument order is display order.
 */
@Composable
private fun StatsCard(title: String, vararg rows: Pair<String, String>) {
    SectionCard(title) {
        // SpaceBetween puts the label on the left and pushes the bold value to the right edge.
        rows.forEach { (label, value) ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(label)
                Text(value, fontWeight = FontWeight.Bold)
            }
        }
    }
}
