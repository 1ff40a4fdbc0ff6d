/*
 * The timer's lifecycle, from idle through running or paused to finished.
 */
package com.sytetor.mobile.jwofocused.data.model

enum class TimerState { IDLE, RUNNING, PAUSED, FINISHED }
