// Stand-in for the interstitial component of io.github.binishmanandhar23.admobincompose, which no
// registry here serves: the load goes to the Mobile Ads SDK stand-in, which answers "no fill".
package io.github.binishmanandhar23.admobincompose.components.interstitial

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.failWithNoFill

class InterstitialAdsState internal constructor() {
  /** Shows the loaded ad; null when no ad has loaded, which here is always. */
  fun show(): Unit? = null
}

/**
 * Loads an interstitial ad once per unit id: onAdsLoading when it is ready to show, onAdsFailed
 * when the load fails; fullScreenContentCallback follows the shown ad.
 */
@Composable
fun rememberInterstitialAdsState(
  adUnitId: String,
  onAdsLoading: () -> Unit,
  onAdsFailed: (LoadAdError) -> Unit,
  fullScreenContentCallback: FullScreenContentCallback,
): InterstitialAdsState {
  // Unlike the real library, which calls onAdsLoading once an ad is ready, this stub ignores
  // onAdsLoading and fullScreenContentCallback and hands only onAdsFailed on.
  LaunchedEffect(adUnitId) { failWithNoFill(onAdsFailed) }
  return remember(adUnitId) { InterstitialAdsState() }
}
