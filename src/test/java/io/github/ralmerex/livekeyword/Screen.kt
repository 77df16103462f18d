package io.github.ralmerex.livekeyword

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Reads and taps what the app shows, as a person would: the semantics of every Compose window on
 * screen, the activity's and its dialogs'.
 */
object Screen {
  fun nodes(): List<SemanticsNode> {
    val windows = WindowManagerGlobal.getInstance()
    return windows.viewRootNames.mapNotNull { windows.getRootView(it) }
      .flatMap { composeRoots(it) }
      .flatMap { tree(it.semanticsOwner.rootSemanticsNode) }
  }

  fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

  fun texts(): List<String> = nodes().flatMap { texts(it) }

  fun shows(text: String) = text in texts()

  /** Taps the clickable node that shows text. */
  fun tap(text: String) = click(nodes().first { it.config.contains(SemanticsActions.OnClick) && text in texts(it) })

  fun click(node: SemanticsNode) {
    node.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
  }

  /** Lets the main thread and the app's timers run until condition holds, or fails after a while. */
  fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
      if (condition()) return
      check(System.currentTimeMillis() < end) { "timed out; the screen shows ${texts()}" }
      Thread.sleep(10)
    }
  }

  /** Lets the app run for a second. */
  fun settle() {
    val end = System.currentTimeMillis() + 1_000
    waitFor { System.currentTimeMillis() > end }
  }

  private fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { tree(it) }

  private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
  }
}
