/*
 * Checks the generated navigation glue: navArgs from a SavedStateHandle or a back stack entry, the
 * root graph's start destination, and a round trip of WebScreenNavArgs through a real
 * DestinationsNavHost.
 */
package io.github.ralmerex.livekeyword

import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ramcosta.composedestinations.DestinationsNavHost
import io.github.ralmerex.livekeyword.feature.NavGraphs
import io.github.ralmerex.livekeyword.feature.appDestination
import io.github.ralmerex.livekeyword.feature.destinations.HomeScreenDestination
import io.github.ralmerex.livekeyword.feature.destinations.WebScreenDestination
import io.github.ralmerex.livekeyword.feature.navArgs
import io.github.ralmerex.livekeyword.feature.startAppDestination
import io.github.ralmerex.livekeyword.feature.web.WebScreenNavArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
  /**
   * The url holds spaces, '?', '&' and '/', each of which would break a raw path segment, so
   * equality after navigation shows that the encoding round trips.
   */
  private val args = WebScreenNavArgs("https://search.naver.com/search.naver?query=아이유 콘서트&where=m/a", "아이유 콘서트")

  @Test
  fun navArgsAndDestinationsComeBackFromTheGraph() {
    val saved = SavedStateHandle(mapOf("url" to args.url, "keyword" to args.keyword))
    assertEquals(args, navArgs(WebScreenNavArgs::class.java, saved))
    // A class with no destination arguments is refused with IllegalStateException.
    assertThrows(IllegalStateException::class.java) { navArgs(String::class.java, saved) }
    assertEquals(HomeScreenDestination, NavGraphs.root.startAppDestination)

    // The root graph in a host whose controller the test holds, inside the app's Hilt activity.
    val activity = startWithRanking().get()
    var host: NavHostController? = null
    activity.setContent {
      host = rememberNavController()
      DestinationsNavHost(navGraph = NavGraphs.root, navController = host!!)
    }
    // The host pushes the start destination only after composition runs, so the test waits for it.
    Screen.waitFor { host?.currentBackStackEntry != null }
    val nav = host!!
    assertEquals(HomeScreenDestination, nav.currentBackStackEntry!!.appDestination())
    // The route of the Direction here is the filled-in path, not the pattern.
    nav.navigate(WebScreenDestination(args).route)
    Screen.waitFor { nav.currentBackStackEntry!!.appDestination() == WebScreenDestination }
    assertEquals(args, navArgs(WebScreenNavArgs::class.java, nav.currentBackStackEntry!!))
    assertThrows(IllegalStateException::class.java) { navArgs(String::class.java, nav.currentBackStackEntry!!) }
  }
}
