/*
 * Builds the settings screen around a SessionViewModel. It reads three of the view model's state
 * flows and passes each value down to the appearance and reminder sections. Each section gets
 * callbacks that call the view model's toggle methods, so a change travels up to the view model
 * and returns as a new value. The layout has a header, a scrolling middle and an ad pinned at the
 * bottom.
 */
package com.sytetor.mobile.jwofocused.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.sytetor.mobile.jwofocused.ui.components.advertisement.NativeAd
import com.sytetor.mobile.jwofocused.ui.components.settings.SettingsAppearance
import com.sytetor.mobile.jwofocused.ui.components.settings.SettingsHeader
import com.sytetor.mobile.jwofocused.ui.components.settings.SettingsReminders
import com.sytetor.mobile.jwofocused.viewmodel.SessionViewModel

@Composable
fun SettingsScreen(
    viewModel: SessionViewModel,
    modifier: Modifier = Modifier
) {
    // collectAsState recomposes this screen whenever a flow emits, so the toggles below show the
    // view model's latest value.
    val isLightTheme by viewModel.isLightTheme.collectAsState()
    val notificationsEnabled by viewModel.notificationsEnabled.collectAsState()
    val focusIntervalReminder by viewModel.focusIntervalReminder.collectAsState()

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        SettingsHeader()

        // weight(1f) gives this column only the height left over after the header and the ad.
        // Without it, the scrolling content could push the ad off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            SettingsAppearance(
                isLightTheme = isLightTheme,
                onThemeToggle = { viewModel.toggleTheme() }
            )

            SettingsReminders(
                notificationsEnabled = notificationsEnabled,
                onNotificationsToggle = { viewModel.toggleNotifications() },
                focusIntervalReminder = focusIntervalReminder,
                onFocusIntervalReminderToggle = { viewModel.toggleFocusIntervalReminder() }
            )

            // Adds room after the last section, on top of the 16dp gaps between items.
            Spacer(modifier = Modifier.height(24.dp))
        }

        // Sits outside the scrolling column, so it stays fixed below the settings.
        NativeAd(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 8.dp)
        )
    }
}
