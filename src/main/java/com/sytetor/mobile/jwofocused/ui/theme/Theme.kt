/*
 * Builds the Material 3 theme: picks a color scheme from the light and dynamic-color flags, else
 * one of two fixed grayscale schemes, then colors the status bar and wraps content in
 * MaterialTheme. The status-bar step runs in a SideEffect after each applied composition.
 */
package com.sytetor.mobile.jwofocused.ui.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

/**
 * The dark scheme puts white primary content over a BlackGray background.
 */
private val DarkColorScheme = darkColorScheme(
    primary = White,
    onPrimary = Black,
    secondary = AshGray,
    onSecondary = Black,
    tertiary = MediumGray, // Background / Overlay / Dark
    background = BlackGray, // Background / Primary / Dark
    onBackground = White,
    surface = AshGray,
    onSurface = White,
    surfaceVariant = White,
    onSurfaceVariant = Black,
)

private val LightColorScheme = lightColorScheme(
    primary = Black,
    onPrimary = White,
    secondary = SlateGray,
    onSecondary = White,
    tertiary = DarkGray, // Background / Overlay / Dark
    background = AshGray, // Background / Primary / Dark
    onBackground = Black,
    surface = White,
    onSurface = Black,
    surfaceVariant = White,
    onSurfaceVariant = Black,
)

@Composable
fun JWOFocadoTheme(
    lightTheme: Boolean = !isSystemInDarkTheme(),
    // Dynamic colours are available on Android 12+
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // Dynamic schemes need API 31 (S); below that the flag is ignored and the fixed schemes
        // are used.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (lightTheme) dynamicLightColorScheme(context) else dynamicDarkColorScheme(context)
        }

        lightTheme -> LightColorScheme
        else -> DarkColorScheme
    }
    val view = LocalView.current
    // Edit mode is a layout preview with no Activity window, where the cast below would fail.
    if (!view.isInEditMode) {
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = AshGray.toArgb()
            // A light status-bar appearance draws dark icons, chosen here for the dark theme; the
            // bar fill stays AshGray in both themes.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !lightTheme
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        content = content
    )
}
