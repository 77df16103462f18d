/*
 * Lays out a drag handle over a red bold title, spread evenly over the height the caller passes.
 */
package io.github.ralmerex.livekeyword.feature.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The part of the sheet that stays visible while it is collapsed: a drag handle and its title.
 */
@Composable
fun SheetTopBar(sheetPeekHeight: Dp) {
  // Its height equals sheetPeekHeight, so the collapsed sheet shows exactly this bar; a taller
  // peek only adds space between the two children.
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .height(sheetPeekHeight),
    verticalArrangement = Arrangement.SpaceEvenly,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // A corner radius of 2.dp is half the 4.dp height, so both ends are fully round.
    Spacer(
      modifier = Modifier
        .size(width = 40.dp, height = 4.dp)
        .background(Color.LightGray, RoundedCornerShape(2.dp))
    )
    // A literal rather than a string resource, so the title stays the same in every locale.
    Text(text = "급상승 검색어", color = Color.Red, fontWeight = FontWeight.Bold)
  }
}
