/*
 * Runs the opening sequence: the system splash stays up while openingAdStatus is Loading, an
 * interstitial callback moves it to Complete, where the ad is shown, and dismissal, failure to
 * show or a null ad state moves it to Dismiss, which renders MainScreen. Back presses open
 * ExitDialog, which carries a native ad and finishes the activity on exit.
 */
package io.github.ralmerex.livekeyword.feature.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.farimarwat.composenativeadmob.nativead.rememberNativeAdState
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import dagger.hilt.android.AndroidEntryPoint
import io.github.binishmanandhar23.admobincompose.components.interstitial.rememberInterstitialAdsState
import io.github.ralmerex.livekeyword.R
import io.github.ralmerex.livekeyword.core.ui.ExitDialog
import io.github.ralmerex.livekeyword.core.util.UiText
import io.github.ralmerex.livekeyword.ui.theme.LiveKeywordTheme

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    // Installed before super.onCreate, as the splash screen library requires.
    val splashScreen = installSplashScreen()
    super.onCreate(savedInstanceState)
    // Splash의 대기 상태를 컨트롤하기 위한 변수
    val openingAdStatus = mutableStateOf<AdLoading>(AdLoading.Loading)
    // 초기에는 준비되지 않음 → 시스템 스플래시 유지
    splashScreen.setKeepOnScreenCondition { AdLoading.Loading == openingAdStatus.value }
    setContent {
      val openExitPopup = remember { mutableStateOf(false) }
      val context = LocalContext.current
      val nativeAd = rememberNativeAdState(
        context,
        UiText.StringResource(R.string.admob_native_unit_id).asString()
      )
      val interstitialUnitId =
        getString(R.string.admob_interstitial_unit_id)
      val interstitialAdsState = rememberInterstitialAdsState(
        adUnitId = interstitialUnitId,
        onAdsLoading = { openingAdStatus.value = AdLoading.Complete },
        onAdsFailed = { openingAdStatus.value = AdLoading.Complete },
        fullScreenContentCallback = fullScreenContentCallback {
          openingAdStatus.value = AdLoading.Dismiss
        }
      )
      LiveKeywordTheme {
        when (openingAdStatus.value) {
          AdLoading.Complete -> {
            // When interstitialAdsState is null, the safe call yields null and the screen skips
            // straight to Dismiss; otherwise the content callback below moves it on.
            interstitialAdsState?.show().let {
              if (it == null) {
                openingAdStatus.value = AdLoading.Dismiss
              }
            }
          }

          AdLoading.Dismiss -> {
            MainScreen()
          }

          // Nothing is drawn here because the splash still covers the screen.
          AdLoading.Loading -> Unit
        }
      }
      if (openExitPopup.value) {
        ExitDialog(
          nativeAd = nativeAd,
          onDismissRequest = { openExitPopup.value = false },
          onExit = ::finish
        )
      }
      // Back opens the exit dialog instead of closing the activity; only onExit calls finish.
      BackHandler { openExitPopup.value = true }
    }
  }

  /**
   * Dismissal and failure to show both run dismissCallback, so either outcome moves the status
   * from Complete to Dismiss.
   */
  @Composable
  private fun fullScreenContentCallback(dismissCallback: () -> Unit) =
    object : FullScreenContentCallback() {
      override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        dismissCallback()
      }

      override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        dismissCallback()
      }
    }
}
