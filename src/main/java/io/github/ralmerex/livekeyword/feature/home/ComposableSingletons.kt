package io.github.ralmerex.livekeyword.feature.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * ComposableSingletons to prevent creating a new lambda for every composition.
 */
internal object ComposableSingletons {
    /**
     * Shared instance, so every composition reuses one lambda; the null contentDescription leaves
     * the icon unlabeled for accessibility.
     */
    internal val refreshIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Refresh, contentDescription = null) }
}
