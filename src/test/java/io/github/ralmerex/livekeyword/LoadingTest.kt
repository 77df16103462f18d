/*
 * Drives LoadingScreen and LoadingDialog through state changes in a bare activity, and counts
 * spinners by their progress semantics.
 */
package io.github.ralmerex.livekeyword

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import io.github.ralmerex.livekeyword.core.designsystem.LoadingDialog
import io.github.ralmerex.livekeyword.core.designsystem.LoadingScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadingTest {
  @Test
  fun aSpinnerWhileLoadingAndTheContentOtherwise() {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    // These are snapshot states, so each assignment below recomposes the content that the next
    // waitFor observes.
    var loading by mutableStateOf(true)
    var full by mutableStateOf(true)
    var dialog by mutableStateOf(false)
    activity.setContent {
      LoadingScreen(loading, { Text("content") }, full)
      if (dialog) LoadingDialog()
    }
    fun spinners() = Screen.nodes().filter { it.config.contains(SemanticsProperties.ProgressBarRangeInfo) }
    // The spinner is expected to be 50.dp wide, converted to pixels at the activity's density to
    // compare with the node's size.
    val size = with(Density(activity)) { 50.dp.roundToPx() }

    // In full mode there is exactly one spinner and the content is hidden.
    Screen.waitFor { spinners().singleOrNull()?.size?.width == size }
    assertFalse(Screen.shows("content"))

    loading = false
    Screen.waitFor { Screen.shows("content") }
    assertTrue(spinners().isEmpty())

    // Not full: the content stays beneath the spinner.
    full = false
    loading = true
    Screen.waitFor { spinners().isNotEmpty() }
    assertTrue(Screen.shows("content"))

    loading = false
    dialog = true
    // The dialog shows a single spinner of the same size once the screen itself has stopped
    // loading.
    Screen.waitFor { spinners().singleOrNull()?.size?.width == size }
  }
}
