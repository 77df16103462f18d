/*
 * Provides one shared composable lambda that draws a 50 dp circular progress indicator; as an
 * object field it is created once and reused by every caller.
 */
package io.github.ralmerex.livekeyword.core.designsystem

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsLoadingDialogKt {
    @JvmField
    val spinner: @Composable() (() -> Unit) = {
        CircularProgressIndicator(
            modifier = Modifier.size(50.dp),
        )
    }
}
