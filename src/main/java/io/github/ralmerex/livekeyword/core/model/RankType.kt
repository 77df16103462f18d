/*
 * A sealed set of five cases, so a when over RankType must name each one; RulesTest shows a marker
 * of unknown class read as No.
 */
package io.github.ralmerex.livekeyword.core.model

/**
 * The rank change of a keyword, read from the marker in the ranking table; text is drawn beside
 * its icon.
 */
sealed interface RankType {
  val text: String

  data class Up(override val text: String) : RankType
  data class DoubleUp(override val text: String) : RankType
  data class Down(override val text: String) : RankType
  data class New(override val text: String) : RankType
  data class No(override val text: String) : RankType
}
