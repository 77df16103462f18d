/*
 * Describes the web screen as a navigation destination. invoke builds a route carrying the url and
 * keyword, the route pattern and argument list let the nav graph match it, and argsFrom reads both
 * strings back from a bundle or saved state. The names url and keyword must match across the
 * route, the arguments and both argsFrom functions.
 */
package io.github.ralmerex.livekeyword.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import io.github.ralmerex.livekeyword.feature.web.WebScreen
import io.github.ralmerex.livekeyword.feature.web.WebScreenNavArgs

object WebScreenDestination : TypedDestination<WebScreenNavArgs> {

  /**
   * Delegates to the two-argument invoke, so both ways of navigating build the same route.
   */
  override fun invoke(navArgs: WebScreenNavArgs): Direction = with(navArgs) {
    invoke(url, keyword)
  }

  /**
   * Each argument is encoded into its own path segment, so '/', '?', '&' and spaces in it come
   * back unchanged.
   */
  operator fun invoke(
    url: String,
    keyword: String,
  ): Direction = Direction(
    "$baseRoute/${DestinationsStringNavType.serializeValue("url", url)}" +
      "/${DestinationsStringNavType.serializeValue("keyword", keyword)}"
  )

  override val baseRoute = "web_screen"

  override val route = "$baseRoute/{url}/{keyword}"

  override val arguments
    get() = listOf(
      navArgument("url") { type = DestinationsStringNavType },
      navArgument("keyword") { type = DestinationsStringNavType },
    )

  @Composable
  override fun DestinationScope<WebScreenNavArgs>.Content() {
    WebScreen(
      destinationsNavigator,
    )
  }

  /**
   * If either argument is absent, missing throws, so WebScreenNavArgs never holds a null.
   */
  override fun argsFrom(bundle: Bundle?): WebScreenNavArgs = WebScreenNavArgs(
    url = DestinationsStringNavType.safeGet(bundle, "url") ?: missing("url"),
    keyword = DestinationsStringNavType.safeGet(bundle, "keyword") ?: missing("keyword"),
  )

  override fun argsFrom(savedStateHandle: SavedStateHandle): WebScreenNavArgs = WebScreenNavArgs(
    url = DestinationsStringNavType.get(savedStateHandle, "url") ?: missing("url"),
    keyword = DestinationsStringNavType.get(savedStateHandle, "keyword") ?: missing("keyword"),
  )

  /**
   * The return type Nothing lets it stand after ?: while the argument stays non-null.
   */
  private fun missing(name: String): Nothing =
    throw RuntimeException("'$name' argument is mandatory, but was not present!")
}
