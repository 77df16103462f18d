/*
 * Gives tests a view of the app as the user sees it: it collects the Compose semantics of every
 * window, finds and clicks nodes by their text, and advances the main looper and the clock until a
 * condition holds. waitFor is the heartbeat that the other helpers rest on.
 */
package io.github.ralmerex.livekeyword

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/**
 * Reads and taps what the app shows, as a person would: the semantics of every Compose window on
 * screen, the activity's and its dialogs'.
 */
object Screen {
  fun nodes(): List<SemanticsNode> {
    // Each root's merged tree is read root first, so a button's child text is found on the
    // clickable node itself.
    return roots().flatMap { tree(it.semanticsOwner.rootSemanticsNode) }
  }

  private fun roots(): List<ViewRootForTest> {
    val windows = WindowManagerGlobal.getInstance()
    return windows.viewRootNames.mapNotNull { windows.getRootView(it) }.flatMap { composeRoots(it) }
  }

  /** The texts and content descriptions of node. */
  fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
      node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

  fun texts(): List<String> = nodes().flatMap { texts(it) }

  fun shows(text: String) = text in texts()

  /** Taps the clickable node that shows text, among the given nodes or on the whole screen. */
  fun tap(text: String, among: List<SemanticsNode> = nodes()) =
    click(among.first { it.config.contains(SemanticsActions.OnClick) && text in texts(it) })

  fun click(node: SemanticsNode) {
    // Calls the node's click handler directly, without touch input, so it works on nodes that are
    // off screen or covered.
    node.config[SemanticsActions.OnClick].action!!.invoke()
  }

  /** Lets the main thread and the app's timers run until condition holds, or fails after a while. */
  fun waitFor(condition: () -> Boolean) {
    val looper = shadowOf(Looper.getMainLooper())
    // Thirty seconds of wall time, separate from the simulated clock that the loop advances.
    val end = System.currentTimeMillis() + 30_000
    while (!condition()) {
      check(System.currentTimeMillis() < end) { "timed out; the screen shows ${texts()}" }
      // What is due, a task at a time, since a running animation keeps posting more; then the layout
      // pass of a frame, and its time passes.
      repeat(100) { if (!looper.isIdle) looper.runOneTask() }
      layOut()
      // Each round moves the simulated clock by one 60 Hz frame, letting frame callbacks and
      // delayed tasks fall due.
      ShadowSystemClock.advanceBy(Duration.ofMillis(16))
      // A short real sleep gives work on other threads time to post its results.
      Thread.sleep(5)
    }
  }

  /** Lets the app run for a second. */
  fun settle() {
    val end = System.currentTimeMillis() + 1_000
    // This is measured in wall time, so it covers about a second of rounds with their frame steps.
    waitFor { System.currentTimeMillis() > end }
  }

  /**
   * Lays out the Compose windows again, as a device does when it draws them, which Robolectric
   * doesn't do by itself.
   */
  @OptIn(ExperimentalComposeUiApi::class)
  fun layOut() = roots().forEach { it.measureAndLayoutForTest() }

  fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { tree(it) }

  private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
  }
}
