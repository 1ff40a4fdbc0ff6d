package com.sytetor.mobile.jwofocused

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.sytetor.mobile.jwofocused.viewmodel.SessionViewModel
import org.robolectric.Shadows.shadowOf

fun testApp(): App = ApplicationProvider.getApplicationContext()

/** The view model as MainActivity's factory builds it. */
fun newViewModel(app: App = testApp()) = SessionViewModel(app, app.repository, app.prefs)

/** Lets the app's own WorkManager calls run on a test instance whose delays a test driver controls. */
fun initTestWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(
    testApp(), Configuration.Builder().setExecutor(SynchronousExecutor()).build()
)

/** Room answers on its own threads: runs the main looper until [done] holds. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The colour drawn at the screen's left edge, halfway down: the theme's background (needs native graphics). */
fun backgroundColor(activity: Activity): Int {
    val view = activity.window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    return bitmap.getPixel(2, view.height / 2)
}
