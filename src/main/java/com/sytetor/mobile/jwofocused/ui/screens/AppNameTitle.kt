/*
 * Shows the timer title string as one bold line in the onBackground colour, so it follows the
 * current colour scheme.
 */
package com.sytetor.mobile.jwofocused.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.sytetor.mobile.jwofocused.R

@Composable
fun AppNameTitle() {
    Text(stringResource(R.string.timer_title), fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onBackground)
}
