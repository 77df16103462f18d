/*
 * Shows a ranked keyword list built from a web page: a WebView that is never placed in the layout
 * loads a fixed URL, and when the page finishes, injected JavaScript hands the body HTML to
 * HomeViewModel, whose state drives the list, the hot-items sheet and the update date. The
 * refreshing flag is shared by the WebView callbacks and the pull-to-refresh indicator.
 * Pull-to-refresh, the toolbar button and first composition all reload the same URL. Tapping a row
 * opens WebScreen with a search for that keyword.
 */
package io.github.ralmerex.livekeyword.feature.home

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.ads.AdSize
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import io.github.binishmanandhar23.admobincompose.components.banner.BannerAds
import io.github.ralmerex.livekeyword.R
import io.github.ralmerex.livekeyword.core.model.RankType
import io.github.ralmerex.livekeyword.core.util.asUtf8
import io.github.ralmerex.livekeyword.feature.destinations.WebScreenDestination
import io.github.ralmerex.livekeyword.feature.home.components.RankItem
import io.github.ralmerex.livekeyword.feature.home.components.RankTitle
import io.github.ralmerex.livekeyword.feature.home.components.SheetContent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every refresh path reloads exactly this page, and its body HTML is what reaches the view model.
 */
private const val DABLE_URL = "https://lab.kdx.kr/adl/dable/dable.php"
/**
 * Row taps complete this prefix by appending the keyword run through asUtf8, with no separator
 * added.
 */
const val QUERY_URL = "https://search.naver.com/search.naver?query="
@RootNavGraph(start = true)
@Composable
fun HomeScreen(
  navigator: DestinationsNavigator,
  model: HomeViewModel = hiltViewModel()
) {
  // collectAsStateWithLifecycle pauses collection below STARTED, so updates made in the background
  // show up on return.
  val state by model.state.collectAsStateWithLifecycle()
  val sheetState = rememberBottomSheetScaffoldState()
  var refreshing by remember {
    mutableStateOf(false)
  }

  val scope = rememberCoroutineScope()
  val context = LocalContext.current
  val listState = rememberLazyListState()

  // remember keeps one WebView for the whole composition, so reloads reuse it.
  val webView = remember {
    WebView(context).apply {
      settings.javaScriptEnabled = true
      webChromeClient = WebChromeClient()
      webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
          super.onPageStarted(view, url, favicon)
          // Turns the spinner on for any load, including button and first-launch loads, not only a
          // pull gesture.
          refreshing = true
        }

        override fun onPageFinished(view: WebView, url: String?) {
          super.onPageFinished(view, url)
          // Launched in the composable's scope, so leaving composition cancels the pending read.
          scope.launch {
            // Waits 600 ms after onPageFinished, then reads whatever the body holds at that
            // moment.
            delay(600L)
            // Calls receiveHtml on the object registered as "Android" below, passing the body's
            // inner HTML as a string.
            view.loadUrl("javascript:window.Android.receiveHtml(document.getElementsByTagName('body')[0].innerHTML);")
            refreshing = false
            listState.animateScrollToItem(0)
          }
        }
      }
      // Registers the view model under the name the injected script calls; JavaScript must stay
      // enabled above for that call to run.
      addJavascriptInterface(model, "Android")
    }
  }
  // Destroyed when the screen leaves composition; coming back creates and loads a new one.
  DisposableEffect(webView) {
    onDispose { webView.destroy() }
  }

  // A null items list renders as an empty list.
  val list = state.items ?: listOf()
  // Pull threshold 80 dp and spinner offset 100 dp; the spinner follows the shared refreshing
  // flag, not the gesture alone.
  val pullRefreshState = rememberPullRefreshState(
    refreshing, { webView.onUrlRefresh() }, 80.dp, 100.dp
  )
  // The same height goes to the scaffold and to SheetContent so the collapsed sheet and its
  // content agree.
  val sheetPeekHeight = 60.dp
  Column(modifier = Modifier.fillMaxSize()) {
    // weight(1f) gives the scaffold all height left after the banner ad below.
    Box(
      modifier = Modifier
        .weight(1f)
        .pullRefresh(pullRefreshState)
    ) {
      BottomSheetScaffold(
        sheetContent = {
          SheetContent(
            navigator,
            state.hotItems,
            sheetPeekHeight
          )
        },
        scaffoldState = sheetState,
        topBar = {
          CenterAlignedTopAppBar(
            title = {
              Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
              ) {
                // Empty text while no update date is known.
                Text(
                  text = state.displayUpdateDate?.asString() ?: "",
                  fontSize = 12.sp, textAlign = TextAlign.Center
                )
                Text(text = stringResource(id = R.string.home_title), textAlign = TextAlign.Center)
              }
            },
            modifier = Modifier,
            actions = {
              IconButton(
                onClick = { webView.onUrlRefresh() },
                content = {
                  Icon(
                    imageVector = Icons.Default.Refresh,
                    contentDescription = "Localized description"
                  )
                }
              )
            }
          )
        },
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetPeekHeight = sheetPeekHeight,
        content = { innerPadding ->
          Column(modifier = Modifier
            .fillMaxWidth()
            .padding(innerPadding)) {
            RankTitle()
            LazyColumn(state = listState) {
              items(list) { item ->
                RankItem(
                  model = item,
                  color = if (item.rankType is RankType.DoubleUp) Color.Blue.copy(alpha = 0.05f) else Color.Transparent,
                  onClick = {
                    navigator.navigate(
                      WebScreenDestination(
                        QUERY_URL + item.keyword.asUtf8(),
                        item.keyword
                      )
                    )
                  }
                )
              }
            }
          }
        }
      )

      // Drawn after the scaffold in the same Box, so it sits on top at the top centre.
      PullRefreshIndicator(
        refreshing = refreshing,
        state = pullRefreshState, modifier = Modifier.align(
          Alignment.TopCenter
        )
      )
    }

    BannerAds(
      adUnitId = stringResource(id = R.string.admob_banner_unit_id),
      size = AdSize.BANNER,
    )
  }
  // Back collapses the sheet while it is expanded; otherwise this handler is disabled and back
  // navigates normally.
  BackHandler(
    enabled = sheetState.bottomSheetState.isExpanded,
    onBack = { scope.launch { sheetState.bottomSheetState.collapse() } }
  )

  // Keyed on Unit, so the first load runs once each time the screen enters composition.
  LaunchedEffect(key1 = Unit, block = { webView.onUrlRefresh() })
}

/**
 * All refresh paths go through here, so changing the source page needs only DABLE_URL.
 */
private fun WebView.onUrlRefresh() {
  loadUrl(DABLE_URL)
}
