/*
 * Defines the app's colors and a theme that always applies Material 3's default light scheme, with
 * no dark or dynamic variant.
 */
package io.github.ralmerex.livekeyword.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val rankStateNew = Color(0xFF1B9E3E)

object AppColors {
  val nativeAdBtnGrayColor = Color(0xFF4A4A4A)
  val nativeAdBtnGrayTextColor = Color(0xFFEEEEEE)
  val nativeAdBtnPrimaryColor = Color(0xFF1E6FD9)
  val nativeAdBtnPrimaryTextColor = Color.White
}

@Composable
fun LiveKeywordTheme(content: @Composable () -> Unit) {
  MaterialTheme(colorScheme = lightColorScheme(), content = content)
}
