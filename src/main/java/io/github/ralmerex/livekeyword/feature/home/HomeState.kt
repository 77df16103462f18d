/*
 * Carries the home screen's keyword list (null until first set), refreshing flag and update-time
 * text.
 */
package io.github.ralmerex.livekeyword.feature.home

import io.github.ralmerex.livekeyword.core.model.KeywordItemModel
import io.github.ralmerex.livekeyword.core.model.RankType
import io.github.ralmerex.livekeyword.core.util.UiText

data class HomeState(
  val items: List<KeywordItemModel>? = null,
  val isRefreshing: Boolean = false,
  val displayUpdateDate: UiText? = null,
) {
  /**
   * Recomputed on every access; yields an empty list when items is null.
   */
  val hotItems: List<KeywordItemModel>
    get() = items?.filter { it.rankType is RankType.DoubleUp } ?: emptyList()
}
