package io.github.ralmerex.livekeyword.feature.web

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.runtime.Composable

/**
 * Holds one back-arrow icon lambda that other composables reuse rather than building their own.
 */
internal object ComposableSingletons {
  internal val backIcon: @Composable () -> Unit = @Composable {
    // With a null content description, accessibility services read nothing for this icon.
    Icon(Icons.Outlined.ArrowBack, null)
  }
}
