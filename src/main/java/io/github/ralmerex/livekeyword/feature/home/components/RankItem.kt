/*
 * Renders one fixed-height ranking row with the rank, a single-line keyword and a rank-change
 * indicator side by side, painted in the caller's color.
 */
package io.github.ralmerex.livekeyword.feature.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.github.ralmerex.livekeyword.core.model.KeywordItemModel

/**
 * The caller's onClick runs only when model.hasValue is true, so a row without a value still draws
 * but its taps do nothing.
 */
@Composable
fun RankItem(
    model: KeywordItemModel,
    color: Color,
    onClick: () -> Unit,
) {
    // The weights total 7, so on a 350dp-wide row the rank and the state each get 50dp and the
    // keyword gets 250dp, less 20dp of padding. The keyword is held to one ellipsized line so the
    // row stays 50dp tall.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clickable { if (model.hasValue) onClick() }
            .background(color),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 순위
        Text(
            text = model.rank,
            modifier = Modifier.weight(1f),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )
        // 검색어
        Text(
            modifier = Modifier
                .weight(5f)
                .padding(horizontal = 10.dp),
            text = model.keyword,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // 순위변동
        RankState(
            modifier = Modifier.weight(1f),
            state = model.rankType,
        )
    }
}
