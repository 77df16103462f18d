/*
 * Launches the app against a saved ranking page, prints the visible texts and saves a PNG of the
 * window, as a runnable look at the start screen rather than an assertion.
 */
package io.github.ralmerex.livekeyword

import android.graphics.Bitmap
import android.graphics.Canvas
import io.github.ralmerex.livekeyword.feature.main.MainActivity
import io.github.ralmerex.livekeyword.webview.StubWebEngine
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start (`mvn -q test -Dtest=Start`): App and MainActivity as Android starts them, the
 * ranking page served from stubs/pages/ranking.html. Prints what the screen shows and writes
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
  @Test
  fun start() {
    StubWebEngine.pages[RANKING_URL] = File("stubs/pages/ranking.html").readText()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    Screen.waitFor { Screen.shows(activity.getString(R.string.home_title)) }
    // Settling lets animations finish, so the screenshot shows the resting screen.
    Screen.settle()
    println("The screen shows:\n  " + Screen.texts().joinToString("\n  "))
    val view = activity.window.decorView
    // NATIVE graphics mode makes draw render real pixels; the bitmap takes the decor view's
    // laid-out size.
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    // PNG is lossless, so the quality of 100 is ignored.
    File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("Screenshot: target/screenshot.png")
  }
}
