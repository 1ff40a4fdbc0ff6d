/*
 * Checks that the stats windows start exactly at now minus 7 or 30 days, using HomeTest's DAY and
 * session helpers.
 */
package com.sytetor.mobile.jwofocused

import com.sytetor.mobile.jwofocused.HomeTest.Companion.DAY
import com.sytetor.mobile.jwofocused.HomeTest.Companion.session
import com.sytetor.mobile.jwofocused.data.model.StatsSummary
import org.junit.Assert.assertEquals
import org.junit.Test

class StatsSummaryTest {
    @Test
    fun statsCountTheLast7And30DaysFromTheirFirstMillisecond() {
        val now = 1_700_000_000_000L
        val stats = StatsSummary.of(
            listOf(
                session("a", now - 7 * DAY, 10),
                session("b", now - 7 * DAY - 1, 20),
                session("c", now - 30 * DAY, 40),
                session("d", now - 30 * DAY - 1, 80)
            ), now
        )

        // Only a (10) is counted for the week, and a, b and c (10 + 20 + 40 = 70) for the month.
        // Both b and d fall one millisecond outside their window, and the third field is expected
        // to be 1/7.0.
        assertEquals(StatsSummary(10, 70, 1 / 7.0), stats)
    }
}
