/*
 * Exposes the wrapped item's fields directly; hasValue is false only when rank and keyword both
 * contain "-".
 */
package io.github.ralmerex.livekeyword.core.model

data class KeywordItemModel(val item: KeywordItem) {
  val rank: String = item.rank
  val keyword: String = item.keyword
  val rankType: RankType = item.rankType
  /**
   * For example, rank "-" with keyword "-" gives false, while rank "3" with keyword "-" gives
   * true.
   */
  val hasValue: Boolean = !rank.contains("-") || !keyword.contains("-")
}
