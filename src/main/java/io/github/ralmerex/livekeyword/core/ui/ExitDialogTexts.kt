/*
 * Label composables for the dialog buttons, declared on RowScope so they can be placed only where
 * a row scope is given, such as the content of a TextButton in ExitDialog.
 */
package io.github.ralmerex.livekeyword.core.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import io.github.ralmerex.livekeyword.R
import io.github.ralmerex.livekeyword.core.util.UiText

/**
 * Fixed literal text, so it does not follow the device locale.
 */
@Composable
fun RowScope.ExitDialogFixedCancelText() {
  Text(text = "취소")
}

@Composable
fun RowScope.ExitDialogFixedConfirmText() {
  Text(text = "확인")
}

/**
 * Text is looked up from string resources during composition.
 */
@Composable
fun RowScope.ExitDialogExitText() {
  Text(text = UiText.StringResource(R.string.app_exit).asString())
}

@Composable
fun RowScope.ExitDialogCancelText() {
  Text(text = UiText.StringResource(R.string.cancel).asString())
}
