/*
 * Draws a full-width, 50dp-high header row with two centered, gray, extra-bold labels over an
 * optional background tint.
 */
package io.github.ralmerex.livekeyword.feature.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun RankTitle(color: Color = Color.Transparent) {
  // Weights 1, 5 and 1 split the width into sevenths: on a 350dp row the rank label gets 50dp, the
  // keyword label 250dp and the spacer 50dp.
  Row(
    modifier = Modifier
        .fillMaxWidth()
        .background(color)
        .height(50.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      modifier = Modifier.weight(1f),
      text = "순위",
      color = Color.Gray,
      fontWeight = FontWeight.ExtraBold,
      textAlign = TextAlign.Center
    )
    Text(
      modifier = Modifier.weight(5f),
      text = "검색어",
      color = Color.Gray,
      fontWeight = FontWeight.ExtraBold,
      textAlign = TextAlign.Center
    )
    // This empty weight-1 column mirrors the rank column, so the keyword label sits centered
    // across the whole row.
    Spacer(modifier = Modifier.weight(1f))
  }
}
