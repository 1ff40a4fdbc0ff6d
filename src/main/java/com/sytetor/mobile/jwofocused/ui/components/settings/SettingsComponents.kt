/*
 * Sections of the Settings screen. Each toggle goes through the private SwitchRow, which shows a
 * label filling the free width next to a Switch. The switch ignores the new value it reports and
 * calls the caller's toggle instead. The displayed state therefore changes only when the caller
 * passes a new checked value.
 */
package com.sytetor.mobile.jwofocused.ui.components.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sytetor.mobile.jwofocused.R
import com.sytetor.mobile.jwofocused.ui.components.SectionCard

@Composable
fun SettingsHeader() {
    Text(
        stringResource(R.string.settings_title),
        style = MaterialTheme.typography.headlineMedium,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colorScheme.onBackground,
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
    )
}

@Composable
fun SettingsAppearance(isLightTheme: Boolean, onThemeToggle: () -> Unit) {
    // The appearance card holds one switch, checked when isLightTheme is true.
    SectionCard(stringResource(R.string.appearance)) {
        SwitchRow(stringResource(R.string.light_theme), isLightTheme, onThemeToggle)
    }
}

@Composable
fun SettingsReminders(
    notificationsEnabled: Boolean,
    onNotificationsToggle: () -> Unit,
    focusIntervalReminder: Boolean,
    onFocusIntervalReminderToggle: () -> Unit
) {
    // Both reminder switches share one card, notifications first and then the focus interval
    // reminder.
    SectionCard(stringResource(R.string.reminders)) {
        SwitchRow(stringResource(R.string.notifications), notificationsEnabled, onNotificationsToggle)
        SwitchRow(stringResource(R.string.focus_interval_reminder), focusIntervalReminder, onFocusIntervalReminderToggle)
    }
}

@Composable
private fun SwitchRow(label: String, checked: Boolean, onToggle: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f))
        // The reported value is discarded, so onToggle must flip the state on its own.
        Switch(checked = checked, onCheckedChange = { onToggle() })
    }
}
