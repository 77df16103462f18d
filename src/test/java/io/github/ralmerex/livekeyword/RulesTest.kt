/*
 * Checks the parsing and formatting rules on their own, with no activity: the mapping from marker
 * to RankType, hot items, placeholders, deduplication by spaces, the time format and URL encoding.
 */
package io.github.ralmerex.livekeyword

import io.github.ralmerex.livekeyword.core.data.KeywordParser
import io.github.ralmerex.livekeyword.core.model.KeywordItem
import io.github.ralmerex.livekeyword.core.model.KeywordItemModel
import io.github.ralmerex.livekeyword.core.model.RankType
import io.github.ralmerex.livekeyword.core.model.asKeywordItemsModels
import io.github.ralmerex.livekeyword.core.model.distinctByRemoveWhiteSpace
import io.github.ralmerex.livekeyword.core.util.UiText
import io.github.ralmerex.livekeyword.core.util.asUtf8
import io.github.ralmerex.livekeyword.core.util.getNowTime
import io.github.ralmerex.livekeyword.feature.home.HomeState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
  /**
   * Feeds the HTML to a fresh parser and blocks for the first list that itemsFlow gives
   * afterwards.
   */
  private fun parse(html: String) = KeywordParser().run {
    parse(html)
    runBlocking { itemsFlow.first() }
  }

  @Test
  fun eachMarkerGivesItsRankTypeAndHotItemsAreTheDoubleUps() {
    val items = parse(page(
      row("1", "a", """<span class="icon-up">3</span>"""),
      row("2", "b", """<span class="icon-double-up">12</span>"""),
      row("3", "c", """<span class="icon-down">2</span>"""),
      row("4", "d", """<span class="new">x</span>"""),
      row("5", "e", """<span class="other">7</span>"""),
      row("6", "f", "-"),
    ))
    // An unknown class reads as No, and a new marker always gives the text "new" whatever its span
    // holds; the plain text "-" has no span, so it yields No("-").
    assertEquals(
      listOf(RankType.Up("3"), RankType.DoubleUp("12"), RankType.Down("2"), RankType.New("new"), RankType.No("-"), RankType.No("-")),
      items.map { it.rankType })
    // A row without a marker element becomes the placeholder.
    assertEquals(KeywordItem(" - ", " - ", RankType.No("-")), items.last())
    // Markup with no table rows parses to an empty list rather than an error.
    assertEquals(emptyList<KeywordItem>(), parse("<p>no ranking</p>"))
    // Only the DoubleUp row counts as hot, so of the six rows just b is listed.
    assertEquals(listOf("b"), HomeState(items.asKeywordItemsModels()).hotItems.map { it.keyword })
    assertEquals(emptyList<KeywordItemModel>(), HomeState().hotItems)
  }

  @Test
  fun placeholdersHaveNoValueAndKeywordsDifferingInSpacesShowOnce() {
    assertFalse(KeywordItemModel(KeywordItem(" - ", " - ", RankType.No("-"))).hasValue)
    assertTrue(KeywordItemModel(KeywordItem("1", "K-pop", RankType.Up("1"))).hasValue)
    val models = listOf("아이유 콘서트", "날씨", "아이유콘서트", " 날 씨").map { KeywordItemModel(KeywordItem("1", it, RankType.No("-"))) }
    // The first spelling wins; the third and fourth drop because they equal earlier keywords once
    // spaces are removed.
    assertEquals(listOf("아이유 콘서트", "날씨"), models.distinctByRemoveWhiteSpace().map { it.keyword })
  }

  @Test
  fun textsAreFormatted() {
    val context = RuntimeEnvironment.getApplication()
    val now = getNowTime()
    assertTrue(Regex("""\d{4}-\d\d-\d\d \d\d:\d\d""").matches(now))
    assertEquals("$now 기준", UiText.StringResource(R.string.home_update_time, now).asString(context))
    assertEquals("날씨", UiText.DynamicString("날씨").asString(context))
    // asUtf8 form-encodes: the space becomes '+' and every byte outside ASCII is percent-escaped
    // from UTF-8.
    assertEquals("%EC%95%84%EC%9D%B4%EC%9C%A0+%EC%BD%98%EC%84%9C%ED%8A%B8", "아이유 콘서트".asUtf8())
  }
}
