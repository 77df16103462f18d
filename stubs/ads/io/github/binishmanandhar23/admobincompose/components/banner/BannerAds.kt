// Stand-in for the banner component of io.github.binishmanandhar23.admobincompose, which no registry
// here serves: with the Mobile Ads SDK stand-in no banner fills, so it draws nothing.
package io.github.binishmanandhar23.admobincompose.components.banner

import androidx.compose.runtime.Composable
import com.google.android.gms.ads.AdSize

@Composable
fun BannerAds(adUnitId: String, size: AdSize) {}
