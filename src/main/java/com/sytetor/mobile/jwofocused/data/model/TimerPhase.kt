/*
 * The two phases a timer run passes through: focus, then break.
 */
package com.sytetor.mobile.jwofocused.data.model

enum class TimerPhase { FOCUS, BREAK }
