/*
 * Turns an HTML page into a list of ranked keyword items and publishes it through a state flow.
 * Callers pass raw HTML to parse, which reads the rows of the first table body. It maps each row's
 * three cells to rank, keyword and a movement type, then replaces the flow's value with the whole
 * list.
 */
package io.github.ralmerex.livekeyword.core.data

import io.github.ralmerex.livekeyword.core.model.KeywordItem
import io.github.ralmerex.livekeyword.core.model.RankType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

class KeywordParser
    @Inject
    constructor() {
        // Starts as an empty list, so collectors see an empty list before the first parse.
        private val _itemsFlow = MutableStateFlow<List<KeywordItem>>(emptyList())
        val itemsFlow: Flow<List<KeywordItem>> = _itemsFlow

        fun parse(html: String) {
            val doc: Document = Jsoup.parse(html)
            // If the page has no table or the table has no tbody, first() yields null and the
            // chain ends in an empty list.
            val items =
                doc
                    .select("table")
                    ?.first()
                    ?.select("tbody")
                    ?.first()
                    ?.select("tr")
                    ?.map {
                        // A failing row, such as one with fewer than three cells or an empty third
                        // cell, becomes a placeholder item rather than being dropped, so the list
                        // size matches the row count.
                        try {
                            val tds: Elements = it.select("td")
                            val tdRank = tds[0].text()
                            val tdKeyword = tds[1].text()
                            val tdRankType =
                                tds[2].run {
                                    // Matches only when the whole class attribute equals one of
                                    // these strings; a child with class "icon-up" and text "3"
                                    // gives Up("3"), while any other class gives No("-").
                                    when (child(0).className()) {
                                        "icon-down" ->
                                            RankType.Down(
                                                child(
                                                    0,
                                                ).text(),
                                            )

                                        "icon-double-up" ->
                                            RankType.DoubleUp(
                                                child(
                                                    0,
                                                ).text(),
                                            )

                                        "new" -> RankType.New("new")
                                        "icon-up" ->
                                            RankType.Up(
                                                child(
                                                    0,
                                                ).text(),
                                            )

                                        else -> RankType.No("-")
                                    }
                                }
                            KeywordItem(tdRank, tdKeyword, tdRankType)
                        } catch (ex: Exception) {
                            KeywordItem(" - ", " - ", RankType.No("-"))
                        }
                    } ?: emptyList()
            // Replaces the whole list at once; a StateFlow emits nothing when the new list equals
            // the current one.
            _itemsFlow.value = items
        }
    }
