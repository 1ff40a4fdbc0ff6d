package com.sytetor.mobile.jwofocused.data.model

data class StatsSummary(val weeklyMinutes: Int, val monthlyMinutes: Int, val dailyAverageSessions: Double) {
    companion object {
        private const val DAY_MILLIS = 24L * 60 * 60 * 1000

        /**
         * Weekly and monthly minutes sum the sessions started in the last 7 and 30 days; the daily
         * average is the number of sessions of the last 7 days divided by 7.
         */
        @JvmStatic
        fun of(sessions: List<SessionRecord>, now: Long): StatsSummary {
            val week = sessions.filter { it.startTime >= now - 7 * DAY_MILLIS }
            val month = sessions.filter { it.startTime >= now - 30 * DAY_MILLIS }
            return StatsSummary(week.sumOf { it.durationMinutes }, month.sumOf { it.durationMinutes }, week.size / 7.0)
        }
    }
}
