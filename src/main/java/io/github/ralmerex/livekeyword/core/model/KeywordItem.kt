/*
 * Holds one ranked keyword entry: its rank text, keyword text and rank type.
 */
package io.github.ralmerex.livekeyword.core.model

data class KeywordItem(
  val rank: String,
  val keyword: String,
  val rankType: RankType
)
