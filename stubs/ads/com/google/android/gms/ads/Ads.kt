// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which needs the ad service and
// Google Play services: only the members the app calls. Every ad load fails with "no fill".
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

/** Answers a load the way a network load would: after a round trip, on the main thread. */
internal fun failWithNoFill(onFailure: (LoadAdError) -> Unit) {
  /**
   * Fails after a fixed 500 ms every time, whereas the real SDK requests an ad and may deliver
   * one.
   */
  Handler(Looper.getMainLooper()).postDelayed({
    onFailure(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"))
  }, 500)
}

abstract class AdListener {
  open fun onAdLoaded() {}
  open fun onAdFailedToLoad(p0: LoadAdError) {}
}

abstract class FullScreenContentCallback {
  open fun onAdDismissedFullScreenContent() {}
  open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

class AdRequest private constructor() {
  class Builder {
    fun build() = AdRequest()
  }

  companion object {
    const val ERROR_CODE_NO_FILL = 3
  }
}

class AdSize(val width: Int, val height: Int) {
  companion object {
    @JvmField val BANNER = AdSize(320, 50)
  }
}

/** Options of ads that never load here: the builder takes them and nothing reads them. */
class VideoOptions private constructor() {
  class Builder {
    fun setStartMuted(startMuted: Boolean) = this
    fun setClickToExpandRequested(requested: Boolean) = this
    fun build() = VideoOptions()
  }
}
