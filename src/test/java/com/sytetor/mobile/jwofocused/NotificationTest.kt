package com.sytetor.mobile.jwofocused

import android.app.NotificationManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class NotificationTest {
    private val app = testApp()

    @Before
    fun setUp() = initTestWorkManager()

    private fun pending(): List<WorkInfo> =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("focus_timer_notification").get()

    private fun started() = newViewModel().apply {
        setTaskName("Lecture")
        setTargetMinutes(1)
        startFocusSession()
    }

    @Test
    fun theFocusEndPostsANotificationNamingTheTask() {
        started()
        val work = pending().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertEquals(60_000L, work.initialDelayMillis)

        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(work.id)

        assertEquals(WorkInfo.State.SUCCEEDED, pending().single().state)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertTrue(shadowOf(notification).contentText.contains("Lecture"))
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun withNotificationsOffNothingIsScheduled() {
        newViewModel().toggleNotifications()
        started()

        assertTrue(pending().isEmpty())
    }

    @Test
    fun pauseStopAndDiscardCancelThePendingNotification() {
        val vm = started()
        vm.pauseFocusSession()
        assertEquals(WorkInfo.State.CANCELLED, pending().single().state)

        vm.resumeFocusSession()
        vm.stopOrFinishSession()
        assertEquals(WorkInfo.State.CANCELLED, pending().single().state)

        vm.reset()
        started().reset()
        assertEquals(WorkInfo.State.CANCELLED, pending().single().state)
    }
}
