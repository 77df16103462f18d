/*
 * Provides two shared composable lambdas for RowScope button content, one in a gray text color and
 * one in a primary text color; each is created once and reused.
 */
package io.github.ralmerex.livekeyword.core.designsystem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import io.github.ralmerex.livekeyword.ui.theme.AppColors

internal object ComposableSingletonsFinishDialogKt {
    @JvmField
    val closeText: @Composable() (RowScope.() -> Unit) = {
        Text("닫기", color = AppColors.nativeAdBtnGrayTextColor)
    }

    @JvmField
    val exitText: @Composable() (RowScope.() -> Unit) = {
        Text("종료", color = AppColors.nativeAdBtnPrimaryTextColor)
    }
}
