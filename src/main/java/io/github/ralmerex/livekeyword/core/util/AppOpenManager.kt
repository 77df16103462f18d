/*
 * Wraps one app-open ad load: fetchAd builds a default request and passes the stored ad unit,
 * context and callback to the ad loader, which reports success or failure through that callback.
 */
package io.github.ralmerex.livekeyword.core.util

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback

class AppOpenManager(
  private val adUnit: String,
  private val context: Context,
  private val loadCallback: AppOpenAdLoadCallback
)  {

  fun fetchAd() {
    val request = getAdRequest()
    AppOpenAd.load(context, adUnit, request, loadCallback)
  }

  private fun getAdRequest(): AdRequest {
    return AdRequest.Builder().build()
  }
}
