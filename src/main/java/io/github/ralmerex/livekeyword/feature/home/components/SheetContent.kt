/*
 * Builds the home screen's bottom-sheet body: a top bar sized from the peek height, a rank title,
 * then a lazy list of only the DoubleUp-ranked keywords. Tapping a row navigates to a web screen,
 * passing QUERY_URL joined with the keyword run through asUtf8, plus the raw keyword.
 */
package io.github.ralmerex.livekeyword.feature.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import io.github.ralmerex.livekeyword.core.model.KeywordItemModel
import io.github.ralmerex.livekeyword.core.model.RankType
import io.github.ralmerex.livekeyword.core.util.asUtf8
import io.github.ralmerex.livekeyword.feature.destinations.WebScreenDestination
import io.github.ralmerex.livekeyword.feature.home.QUERY_URL

@Composable
fun SheetContent(
    navigator: DestinationsNavigator,
    items: List<KeywordItemModel>,
    sheetPeekHeight: Dp,
) {
    Column(Modifier, Arrangement.Top, Alignment.Start) {
        SheetTopBar(sheetPeekHeight)

        // The title uses the same five-percent blue tint as each row below, so they share one
        // background.
        RankTitle(Color.Blue.copy(alpha = .05f))
        // Filtering runs again on each recomposition, and an empty result leaves only the title
        // showing.
        val doubleStateItems = items.filter { it.rankType is RankType.DoubleUp }
        LazyColumn {
            items(doubleStateItems) { model ->
                RankItem(model, Color.Blue.copy(alpha = .05f)) {
                    navigator.navigate(
                        WebScreenDestination(
                            QUERY_URL + model.keyword.asUtf8(),
                            model.keyword
                        )
                    )
                }
            }
        }
    }
}
