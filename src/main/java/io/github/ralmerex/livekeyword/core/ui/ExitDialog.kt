/*
 * Shows a confirm-before-exit dialog: the native ad on a white column, then a row of cancel and
 * exit buttons. Dismissing outside the dialog and tapping cancel both go to onDismissRequest,
 * while only the exit button calls onExit, so the caller decides what leaving does.
 */
package io.github.ralmerex.livekeyword.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import com.farimarwat.composenativeadmob.nativead.BannerAdAdmobMedium
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Asks before the app closes, with the native ad above the buttons when one has loaded.
 */
@Composable
fun ExitDialog(
  nativeAd: NativeAd?,
  onDismissRequest: () -> Unit,
  onExit: () -> Unit,
) {
  Dialog(onDismissRequest = onDismissRequest) {
    Column(modifier = Modifier.background(Color.White)) {
      BannerAdAdmobMedium(nativeAd)
      // Both buttons take equal weight, so each fills half the row.
      Row {
        TextButton(onClick = onDismissRequest, modifier = Modifier.weight(1f)) { ExitDialogCancelText() }
        TextButton(onClick = onExit, modifier = Modifier.weight(1f)) { ExitDialogExitText() }
      }
    }
  }
}
