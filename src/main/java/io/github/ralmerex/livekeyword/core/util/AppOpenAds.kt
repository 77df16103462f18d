/*
 * Loads an app-open ad for the given ad unit and shows it over this activity, then calls
 * onCompleted once the ad is dismissed, fails to show or fails to load, so the caller continues in
 * every outcome.
 */
@file:JvmName("AppOpenManagerKt")

package io.github.ralmerex.livekeyword.core.util

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback

fun Activity.showOpeningAds(adUnit: String, onCompleted: () -> Unit) {
  val loadCallback: AppOpenAdLoadCallback = object : AppOpenAdLoadCallback() {
    override fun onAdLoaded(appOpenAd: AppOpenAd) {
      super.onAdLoaded(appOpenAd)
      appOpenAd.fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
          super.onAdDismissedFullScreenContent()
          onCompleted()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
          super.onAdFailedToShowFullScreenContent(adError)
          onCompleted()
        }
      }
      // The content callback must be attached before show, or the dismiss and show-failure paths
      // would never reach onCompleted.
      appOpenAd.show(this@showOpeningAds)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
      super.onAdFailedToLoad(loadAdError)
      onCompleted()
    }
  }
  // The load starts here, and the callbacks above only run after the request finishes.
  AppOpenManager(adUnit, this, loadCallback).fetchAd()
}
