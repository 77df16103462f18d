/*
 * Holds UI text either as a ready string or as a string resource with format arguments, and
 * resolves it later in Compose or through a Context.
 */
package io.github.ralmerex.livekeyword.core.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class UiText {
  data class DynamicString(val value: String) : UiText()
  class StringResource(
    val resId: Int,
    vararg val args: Any
  ) : UiText()

  @Composable
  fun asString(): String {
    return when (this) {
      is DynamicString -> value
      is StringResource -> stringResource(resId, *args)
    }
  }

  /**
   * Used outside composition, where only a Context is available to look up the resource.
   */
  fun asString(context: Context): String {
    return when (this) {
      is DynamicString -> this.value
      is StringResource -> context.getString(resId, *args)
    }
  }
}
