// Stand-in for the Mobile Ads SDK's app-open ad (see ../Ads.kt): load always fails with "no fill".
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.failWithNoFill

abstract class AppOpenAd {
  var fullScreenContentCallback: FullScreenContentCallback? = null

  abstract fun show(activity: Activity)

  abstract class AppOpenAdLoadCallback {
    open fun onAdLoaded(appOpenAd: AppOpenAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
  }

  companion object {
    /**
     * Ignores its arguments and always fails; the real load fetches an ad for adUnitId.
     */
    @JvmStatic
    fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: AppOpenAdLoadCallback) =
      failWithNoFill(loadCallback::onAdFailedToLoad)
  }
}
