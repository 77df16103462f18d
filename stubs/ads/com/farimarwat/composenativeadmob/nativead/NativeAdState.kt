// Stand-in for the Compose native-ad wrapper com.farimarwat.composenativeadmob, which no registry here
// serves: the Mobile Ads SDK stand-in (com.google.android.gms.ads) never fills, so there is no ad to hold.
package com.farimarwat.composenativeadmob.nativead

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.google.android.gms.ads.nativead.NativeAd

/** The loaded native ad, or null while there is none. */
@Composable
fun rememberNativeAdState(context: Context, adUnitId: String): NativeAd? =
  remember(adUnitId) { mutableStateOf<NativeAd?>(null) }.value

/** Draws the ad in the medium layout; draws nothing without one. */
@Composable
fun BannerAdAdmobMedium(loadedAd: NativeAd?) {}
