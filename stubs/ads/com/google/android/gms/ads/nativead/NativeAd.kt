// Stand-in for the Mobile Ads SDK's native ads (see ../Ads.kt): no native ad ever loads here.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.VideoOptions

abstract class NativeAd

class NativeAdOptions private constructor() {
  class Builder {
    fun setVideoOptions(videoOptions: VideoOptions) = this
    fun setRequestMultipleImages(requested: Boolean) = this
    fun build() = NativeAdOptions()
  }
}

/** The view an ad is bound to; with no ad to bind, it only hosts the dialog's content. */
class NativeAdView(context: Context) : FrameLayout(context) {
  /**
   * Empty here; the real view registers the ad with itself.
   */
  fun setNativeAd(ad: NativeAd) {}
}
