/*
 * Launches the app outside any assertion so a person can look at one screen. ActivityScenario
 * starts the activity and the Compose rule drives it. The window is then drawn into a bitmap and
 * written to disk. Finally every text node is listed on standard output.
 */
package com.sytetor.mobile.jwofocused

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: starts MainActivity as a user would, opens the tab named by -Dtab (Home
 * when absent), saves target/screenshot.png and prints the texts on screen.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h840dp")
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // With no tab property nothing is clicked; a name matching no node, or several, makes
        // onNodeWithText throw and the run fails.
        System.getProperty("tab")?.let { compose.onNodeWithText(it).performClick() }
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The path is relative to the working directory, and the quality argument has no
            // effect because PNG is lossless.
            File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Without the unmerged tree, texts merged into a parent would be missed; flatMap is needed
        // because each node's Text property is a list.
        val texts = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        println("Screenshot: target/screenshot.png\nTexts on screen:")
        texts.forEach { println("  $it") }
    }
}
