/*
 * Describes one navigation graph, with its route, start destination and destinations, and indexes
 * the destinations by route for lookup.
 */
package io.github.ralmerex.livekeyword.feature

import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import io.github.ralmerex.livekeyword.feature.destinations.TypedDestination

data class NavGraph(
    override val route: String,
    override val startRoute: Route,
    val destinations: List<TypedDestination<*>>,
    override val nestedNavGraphs: List<NavGraph> = emptyList()
) : NavGraphSpec {

    /**
     * If two destinations share a route, only the last one is kept.
     */
    override val destinationsByRoute = destinations.associateBy { it.route }
}
