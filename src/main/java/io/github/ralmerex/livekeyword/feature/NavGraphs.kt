/*
 * Defines the single root graph, which opens on the home screen and also contains the web screen.
 */
package io.github.ralmerex.livekeyword.feature

import io.github.ralmerex.livekeyword.feature.destinations.HomeScreenDestination
import io.github.ralmerex.livekeyword.feature.destinations.WebScreenDestination

object NavGraphs {

    val root = NavGraph(
        route = "root",
        startRoute = HomeScreenDestination,
        destinations = listOf(
            HomeScreenDestination,
            WebScreenDestination
        )
    )
}
