/*
 * Fixed grayscale palette as ARGB constants, with alpha in the top byte; the theme's color schemes
 * draw on it.
 */
package com.sytetor.mobile.jwofocused.ui.theme

import androidx.compose.ui.graphics.Color

val Transparent = Color(0x00000000)
val White = Color(0xFFFFFFFF)
val SoftGray = Color(0xFFD9D9D9)
val MediumGray = Color(0xFFA6A6A6)
val AshGray = Color(0xFF787879)
val DarkGray = Color(0xFF737373)
val SlateGray = Color(0xFF545454)
val BlackGray = Color(0xFF2B2B32)
val Black = Color(0xFF000000)
