// Stand-in for the WebView's engine, which Robolectric doesn't have: a shadow of WebView that plays
// what the real engine does for this app. It fetches nothing: a page's HTML comes from `pages` (the
// stand-in for its server; a URL missing there gives a blank page). Of JavaScript it runs only the
// hand-off `window.<interface>.<method>(document.getElementsByTagName('body')[0].innerHTML)`.
package io.github.ralmerex.livekeyword.webview

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.jsoup.Jsoup
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import kotlin.concurrent.thread

@Implements(WebView::class)
class StubWebEngine : ShadowWebView() {
  @field:RealObject
  private lateinit var view: WebView
  private var page = ""

  @Implementation
  override fun loadUrl(url: String) {
    val handOff = HAND_OFF.matchEntire(url)
    if (handOff != null) {
      val (name, method) = handOff.destructured
      val target = getJavascriptInterface(name) ?: return
      val call = target.javaClass.getMethod(method, String::class.java)
      if (!call.isAnnotationPresent(JavascriptInterface::class.java)) return
      // A real WebView runs such a script asynchronously, but here join makes loadUrl wait until
      // the interface method has returned.
      val body = Jsoup.parse(page).body().html()
      // The engine calls the interface on its own thread, not the main one.
      thread { call.invoke(target, body) }.join()
      return
    }
    super.loadUrl(url)
    requests += url
    page = pages[url] ?: ""
    val main = Handler(Looper.getMainLooper())
    // Both callbacks are queued at once with no load between, so onPageFinished runs right after
    // onPageStarted.
    main.post { webViewClient.onPageStarted(view, url, null as Bitmap?) }
    main.post { webViewClient.onPageFinished(view, url) }
  }

  companion object {
    private val HAND_OFF =
      Regex("""javascript:window\.(\w+)\.(\w+)\(document\.getElementsByTagName\('body'\)\[0]\.innerHTML\);?""")

    /** The HTML each URL answers with. */
    val pages = mutableMapOf<String, String>()

    /** Every URL asked for, in order. */
    val requests = mutableListOf<String>()
  }
}
