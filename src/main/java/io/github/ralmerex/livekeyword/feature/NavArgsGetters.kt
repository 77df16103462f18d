package io.github.ralmerex.livekeyword.feature

import android.annotation.SuppressLint
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import io.github.ralmerex.livekeyword.feature.destinations.WebScreenDestination
import io.github.ralmerex.livekeyword.feature.web.WebScreenNavArgs

/** Used internally by the generated module to get navigation args */

@PublishedApi
internal inline fun <reified T : Any> SavedStateHandle.navArgs() = navArgs(T::class.java, this)

@PublishedApi
internal inline fun <reified T : Any> NavBackStackEntry.navArgs() = navArgs(T::class.java, this)

/** Used internally by the generated module to get navigation args */
@SuppressLint("VisibleForTests")
@PublishedApi
internal fun <T> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T {
    // Only WebScreenNavArgs is mapped; any other class throws IllegalStateException instead of
    // returning null.
    return when (argsClass) {
        // The cast to T holds because this branch returns the args type matched against argsClass.
        WebScreenNavArgs::class.java -> WebScreenDestination.argsFrom(argsContainer)
        else -> throw IllegalStateException("Class $argsClass is not a navigation arguments class!")
    } as T
}

/** Used internally by the generated module to get navigation args */
@PublishedApi
internal fun <T> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T {
    // Keep this mapping in step with the SavedStateHandle overload; a new destination with
    // arguments needs a branch in both.
    return when (argsClass) {
        WebScreenNavArgs::class.java -> WebScreenDestination.argsFrom(argsContainer)
        else -> throw IllegalStateException("Class $argsClass is not a navigation arguments class!")
    } as T
}
