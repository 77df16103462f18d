/*
 * Hosts the app's navigation graph and asks for confirmation before the app closes. The showDialog
 * flag is shared by both parts: the back handler sets it, and the dialog's callbacks clear it or
 * finish the activity. A native ad is requested outside the dialog branch, so its state already
 * exists when the dialog first shows.
 */
package io.github.ralmerex.livekeyword.feature.main

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import io.github.binishmanandhar23.admobincompose.components.native_.rememberCustomNativeAdState
import io.github.ralmerex.livekeyword.R
import io.github.ralmerex.livekeyword.core.designsystem.FinishDialog
import io.github.ralmerex.livekeyword.core.util.UiText
import io.github.ralmerex.livekeyword.feature.NavGraphs

@Composable
fun MainScreen() {
  val engine = rememberAnimatedNavHostEngine()
  // The controller comes from the same engine that is passed to the host below.
  val navController = engine.rememberNavController()
  var showDialog by remember { mutableStateOf(false) }
  // Back press asks for confirmation instead of leaving immediately. Registered before the host,
  // so a screen's own back handler, such as the home sheet's, is asked first.
  BackHandler {
    showDialog = true
  }
  DestinationsNavHost(
    navGraph = NavGraphs.root,
    modifier = Modifier,
    startRoute = NavGraphs.root.startRoute,
    engine = engine,
    navController = navController,
  )
  val options = NativeAdOptions.Builder()
    .setVideoOptions(
      VideoOptions.Builder()
        .setStartMuted(true)
        .setClickToExpandRequested(true)
        .build()
    )
    .setRequestMultipleImages(true)
    .build()
  // The ad unit id is read from string resources through UiText in this composable scope.
  val nativeUiState = rememberCustomNativeAdState(
    UiText.StringResource(R.string.admob_native_unit_id).asString(),
    object : AdListener() {
      override fun onAdFailedToLoad(p0: LoadAdError) {}
      override fun onAdLoaded() {}
    },
    options,
  )

  if (showDialog) {
    // This requires MainScreen to run with an Activity as its composition context; any other
    // context makes this cast throw.
    val activity = LocalContext.current as Activity
    // Either part may be null before an ad has loaded, and the dialog then gets null.
    val nativeAd = nativeUiState?.nativeAd?.value
    // The first lambda ends the activity, while the second and fourth only reset showDialog and
    // return to the nav host.
    FinishDialog(
      { activity.finish() },
      { showDialog = false },
      nativeAd,
      { showDialog = false },
    )
  }
}
