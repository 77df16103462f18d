/*
 * Draws a small rank-change badge from a RankType, picking an icon, colour and text style for each
 * case and showing the state's own text. DoubleUp, Up and Down pair an arrow icon with text, New
 * and No show text only, and any other RankType leaves the badge empty. Everything is centred in
 * one outer Row that takes the caller's modifier.
 */
package io.github.ralmerex.livekeyword.feature.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material.icons.filled.KeyboardDoubleArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.github.ralmerex.livekeyword.core.model.RankType
import io.github.ralmerex.livekeyword.ui.theme.rankStateNew

/**
 * The caller must pass a modifier, because it sizes and places the whole badge.
 */
@Composable
fun RankState(
    modifier: Modifier,
    state: RankType
) {
    // Only this outer Row gets the caller's modifier. The children all start from a plain
    // Modifier, so padding or size set by the caller applies to the badge as a whole.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The is-checks pick the look for each case. A RankType matching none of them reaches the
        // empty else branch and draws nothing inside the Row.
        when (state) {
            is RankType.DoubleUp -> {
                // The inner Row keeps the icon and text together as one centred unit inside the
                // outer Row.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The null contentDescription leaves the arrow as decoration, so screen
                    // readers rely on the text beside it.
                    Icon(
                        imageVector = Icons.Default.KeyboardDoubleArrowUp,
                        contentDescription = null,
                        modifier = Modifier
                            .size(13.dp),
                        tint = Color.Red
                    )
                    // Bold weight is the only thing that sets DoubleUp's text apart from Up's,
                    // which has the same red colour and 13.sp size.
                    Text(
                        text = state.text,
                        modifier = Modifier,
                        color = Color.Red,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }

            is RankType.Down -> {
                // Down is drawn in blue with a drop-down arrow, mirroring the red used for rising
                // ranks.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.ArrowDropDown,
                        contentDescription = null,
                        modifier = Modifier
                            .size(13.dp),
                        tint = Color.Blue
                    )
                    Text(
                        text = state.text,
                        modifier = Modifier,
                        color = Color.Blue, fontSize = 13.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

            is RankType.New -> {
                // New has no icon, so only the rankStateNew theme colour marks it.
                Text(
                    text = state.text,
                    modifier = Modifier,
                    color = rankStateNew,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            }

            is RankType.No -> {
                // No uses 15.sp and the default text colour, which makes it a little larger than
                // the 13.sp text of every other case.
                Text(
                    text = state.text,
                    modifier = Modifier,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )
            }

            is RankType.Up -> {
                // Up is laid out like DoubleUp but has a single drop-up arrow and normal font
                // weight.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.ArrowDropUp,
                        contentDescription = null,
                        modifier = Modifier
                            .size(13.dp),
                        tint = Color.Red
                    )
                    Text(
                        text = state.text,
                        modifier = Modifier,
                        color = Color.Red,
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

            else -> {

            }
        }
    }
}
