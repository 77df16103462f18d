/*
 * Shows a page in a WebView under a top bar titled with the keyword. The url and keyword come from
 * WebViewModel, which reads them from the navigation entry, and the back arrow pops that entry.
 */
package io.github.ralmerex.livekeyword.feature.web

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@RootNavGraph
@Composable
fun WebScreen(
  navigator: DestinationsNavigator,
  model: WebViewModel = hiltViewModel()
) {
  val navArgs = model.navArgs
  Column(modifier = Modifier.fillMaxSize()) {
    // The back button calls navigateUp, returning to the previous destination.
    CenterAlignedTopAppBar(
      title = { Text(text = navArgs.keyword) },
      navigationIcon = {
        IconButton(onClick = { navigator.navigateUp() }, content = ComposableSingletons.backIcon)
      }
    )
    // Links open inside this WebView rather than in a browser.
    AndroidView(
      modifier = Modifier
        .weight(1f)
        .fillMaxWidth(),
      factory = { context ->
        WebView(context).apply {
          // The factory runs once, when the view is created, so the page loads once and
          // recomposition does not reload it; JavaScript is on for the pages it opens.
          settings.javaScriptEnabled = true
          webViewClient = WebViewClient()
          loadUrl(navArgs.url)
        }
      }
    )
  }
}
