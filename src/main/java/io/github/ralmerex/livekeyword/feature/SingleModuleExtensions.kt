/*
 * Adapts the Compose Destinations library's route and back-stack lookups to this app's
 * TypedDestination type by casting each result. The back-stack entry lookup feeds a NavController
 * flow of the current destination, which a composable collects into Compose State. The deprecated
 * members forward to the same lookups under older names.
 */
package io.github.ralmerex.livekeyword.feature

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.Route
import com.ramcosta.composedestinations.utils.destination
import com.ramcosta.composedestinations.utils.startDestination as libraryStartDestination
import io.github.ralmerex.livekeyword.feature.destinations.TypedDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Casts the library's start destination, so a start destination that is not a TypedDestination
 * makes this getter throw ClassCastException.
 */
val Route.startAppDestination: TypedDestination<*>
  get() = libraryStartDestination as TypedDestination<*>

@Deprecated(
  message = "Api will be removed! Use `startAppDestination` instead.",
  replaceWith = ReplaceWith("startAppDestination"),
)
val Route.startDestination: TypedDestination<*>
  get() = libraryStartDestination as TypedDestination<*>

@Deprecated(
  message = "Api will be removed! Use `appDestination()` instead.",
  replaceWith = ReplaceWith("appDestination()"),
)
val NavBackStackEntry.navDestination: TypedDestination<*>
  get() = appDestination()

/**
 * Provides access to the current destination in a type-safe manner.
 */
fun NavBackStackEntry.appDestination(): TypedDestination<*> =
  destination() as TypedDestination<*>


/**
 * Maps each current back-stack entry the controller emits to its destination, and
 * appCurrentDestinationAsState holds null until the first emission arrives.
 */
val NavController.appCurrentDestinationFlow: Flow<TypedDestination<*>>
  get() = currentBackStackEntryFlow.map { it.appDestination() }

/**
 * Provides access to the current destination in a type-safe manner as a state.
 */
@Composable
fun NavController.appCurrentDestinationAsState(): State<TypedDestination<*>?> =
  appCurrentDestinationFlow.collectAsState(initial = null)

@Deprecated(
  message = "Api will be removed! Use `appDestination()` instead.",
  replaceWith = ReplaceWith("appDestination"),
)
/**
 * Looks the entry up in the given graph, NavGraphs.root unless another is passed, instead of using
 * the parameterless lookup.
 */
fun NavBackStackEntry.appDestination(
  navGraph: NavGraph = NavGraphs.root,
): TypedDestination<*> = destination(navGraph) as TypedDestination<*>

@Deprecated(
  message = "Api will be removed! Use `appDestination()` instead.",
  replaceWith = ReplaceWith("appDestination"),
)
fun NavBackStackEntry.navDestination(
  navGraph: NavGraph = NavGraphs.root,
): TypedDestination<*> = destination(navGraph) as TypedDestination<*>
