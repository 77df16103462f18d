/*
 * Shows a full-screen modal confirmation dialog that pairs a native ad with Cancel and Finish
 * buttons. Back press and outside taps are disabled, so the user leaves it through the two button
 * callbacks. NativeAdViewCompose supplies a NativeAdView that is bound to the ad when one is
 * given. Inside it, a centered card stacks a medium banner above the button row.
 */
package io.github.ralmerex.livekeyword.core.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.farimarwat.composenativeadmob.nativead.BannerAdAdmobMedium
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import io.github.binishmanandhar23.admobincompose.components.native_.NativeAdViewCompose
import io.github.ralmerex.livekeyword.R
import io.github.ralmerex.livekeyword.ui.theme.AppColors

/**
 * The nativeAd parameter defaults to null, and then the view is left unbound. The same
 * possibly-null ad is still passed to the banner composable.
 */
@Composable
fun FinishDialog(
  onFinishClick: () -> Unit,
  onCancelClick: () -> Unit,
  nativeAd: NativeAd? = null,
  onDismissRequest: () -> Unit = {},
  ) {

  // Turning off the platform default width and system-window fitting lets the content span the
  // whole screen, including behind the system bars. That way the translucent backdrop covers
  // everything.
  Dialog(
      onDismissRequest = onDismissRequest,
      properties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        usePlatformDefaultWidth = false,
        decorFitsSystemWindows = false
      )
  ) {
    // The 80% opaque black background acts as a dim scrim around the opaque card.
    NativeAdViewCompose(
        modifier = Modifier
          .background(color = Color.Black.copy(alpha = 0.8f)),
        content = { nativeAdView: NativeAdView ->
          if (nativeAd != null) {
            // Binding the ad to the native view only happens when an ad exists, so a null ad
            // leaves the view without one.
            nativeAdView.setNativeAd(nativeAd)
          }

          Box(
              modifier = Modifier
                .fillMaxSize(),
              contentAlignment = Alignment.TopStart
          ) {
            // The Column is centered inside the full-size Box and given a solid black background,
            // so it reads as a card over the scrim.
            Column(
                modifier = Modifier
                  .align(alignment = Alignment.Center)
                  .background(color = Color.Black),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
              // The banner sits at the top of the card, directly above the buttons.
              BannerAdAdmobMedium(nativeAd)

              // Both buttons use weight 1f, so they split the row width equally. For example, a
              // 360dp row gives each button 180dp.
              Row(
                  horizontalArrangement = Arrangement.Start,
                  verticalAlignment = Alignment.Top,
              ) {
                // The Cancel button sits on the left with the gray color and a fixed 64dp height.
                TextButton(
                    onClick = onCancelClick,
                    modifier = Modifier
                      .weight(1f)
                      .background(color = AppColors.nativeAdBtnGrayColor)
                      .height(64.dp),
                    content = {
                      Text(
                          text = stringResource(id = R.string.cancel),
                          textAlign = TextAlign.Center,
                          color = Color.White
                      )
                    },
                )
                // The Finish button takes the right half in the primary color. It uses the same
                // 64dp height as Cancel, so the two line up.
                TextButton(
                    onClick = onFinishClick,
                    modifier = Modifier
                      .weight(1f)
                      .background(color = AppColors.nativeAdBtnPrimaryColor)
                      .height(64.dp),
                    content = {
                      Text(
                          text = stringResource(id = R.string.finish),
                          textAlign = TextAlign.Center,
                          color = Color.White
                      )
                    }
                )
              }
            }
          }
        }
    )
  }
}
