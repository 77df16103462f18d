/*
 * Three states of the opening interstitial ad that MainActivity switches between.
 */
package io.github.ralmerex.livekeyword.feature.main

internal sealed interface AdLoading {
    object Complete : AdLoading
    object Loading : AdLoading
    object Dismiss : AdLoading
}
