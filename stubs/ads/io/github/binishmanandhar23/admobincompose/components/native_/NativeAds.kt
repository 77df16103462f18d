// Stand-in for the native-ad components of io.github.binishmanandhar23.admobincompose, which no
// registry here serves: the load goes to the Mobile Ads SDK stand-in, which answers "no fill".
package io.github.binishmanandhar23.admobincompose.components.native_

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.failWithNoFill
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

class CustomNativeAdState internal constructor() {
  /** The loaded ad, or null while there is none. */
  val nativeAd: State<NativeAd?> = mutableStateOf(null)
}

/** Loads a native ad once per unit id, telling adListener how the load ended. */
@Composable
fun rememberCustomNativeAdState(
  adUnitId: String,
  adListener: AdListener,
  nativeAdOptions: NativeAdOptions,
): CustomNativeAdState {
  // nativeAdOptions is ignored, only onAdFailedToLoad is ever passed on, and nothing here sets
  // nativeAd, so it stays null.
  LaunchedEffect(adUnitId) { failWithNoFill(adListener::onAdFailedToLoad) }
  return remember(adUnitId) { CustomNativeAdState() }
}

/** Hosts content in a NativeAdView, which the content binds its ad to. */
@Composable
fun NativeAdViewCompose(modifier: Modifier = Modifier, content: @Composable (NativeAdView) -> Unit) {
  val context = LocalContext.current
  val view = remember { NativeAdView(context) }
  Box(modifier = modifier) { content(view) }
}
