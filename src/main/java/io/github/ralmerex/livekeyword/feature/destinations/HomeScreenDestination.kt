/*
 * Declares the argument-free home screen destination under the route home_screen, whose content
 * renders HomeScreen with the scope's destinationsNavigator.
 */
package io.github.ralmerex.livekeyword.feature.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import io.github.ralmerex.livekeyword.feature.home.HomeScreen

object HomeScreenDestination : DirectionDestination {

  /**
   * The object is its own Direction, since it has no argument to fill in.
   */
  operator fun invoke(): Direction = this

  override val baseRoute = "home_screen"

  override val route = baseRoute

  @Composable
  override fun DestinationScope<Unit>.Content() {
    HomeScreen(
      destinationsNavigator,
    )
  }
}
