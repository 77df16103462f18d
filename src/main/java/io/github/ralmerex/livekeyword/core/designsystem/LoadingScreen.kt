/*
 * Chooses between a 50 dp spinner and caller content based on isLoading. FullLoading swaps the
 * content out for the spinner, while NotFullLoading keeps the content composed and overlays the
 * spinner on it.
 */
package io.github.ralmerex.livekeyword.core.designsystem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LoadingScreen(
    isLoading: Boolean,
    content: @Composable () -> Unit,
    isFullContent: Boolean = true
) {
    // isFullContent defaults to true, so callers get the replacing variant unless they opt out.
    if (isFullContent) FullLoading(isLoading, content)
    else NotFullLoading(isLoading, content)
}

@Composable
private fun FullLoading(
    isLoading: Boolean,
    content: @Composable () -> Unit,
) {
    if (isLoading) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxSize()
        ) {
            CircularProgressIndicator(modifier = Modifier.size(50.dp))
        }
    } else {
        // Here the content leaves composition while loading, so its remembered state is reset when
        // it returns.
        content()
    }
}

@Composable
private fun NotFullLoading(
    isLoading: Boolean,
    content: @Composable () -> Unit,
) {
    if (isLoading) {
        // Content stays visible beneath the progress indicator
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxSize()
        ) {
            content()
            // Declared after content so the Box draws it above the content, centered by
            // contentAlignment.
            CircularProgressIndicator(
                modifier = Modifier.size(50.dp)
            )
        }
    } else {
        content()
    }
}
