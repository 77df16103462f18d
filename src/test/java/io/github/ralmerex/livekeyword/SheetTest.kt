/*
 * Checks the hot keywords bottom sheet: it expands and collapses through its semantics actions,
 * back collapses it rather than asking to finish, and it lists only DoubleUp keywords, each of
 * which opens its search.
 */
package io.github.ralmerex.livekeyword

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey
import io.github.ralmerex.livekeyword.core.util.asUtf8
import io.github.ralmerex.livekeyword.feature.home.QUERY_URL
import io.github.ralmerex.livekeyword.webview.StubWebEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hot keywords sheet. */
@RunWith(RobolectricTestRunner::class)
class SheetTest {
  @Test
  fun sheetListsTheHotKeywordsAndBackCollapsesIt() {
    val activity = startWithRanking().get()
    Screen.waitFor { Screen.shows("환율") }
    // The sheet is the one node offering the given action: Expand while collapsed, Collapse while
    // expanded.
    fun sheetWith(action: SemanticsPropertyKey<*>) = Screen.nodes().singleOrNull { it.config.contains(action) }
    sheetWith(SemanticsActions.Expand)!!.config[SemanticsActions.Expand].action!!.invoke()
    Screen.waitFor { sheetWith(SemanticsActions.Collapse) != null }
    // Back collapses the sheet once it has settled expanded.
    Screen.settle()
    activity.onBackPressedDispatcher.onBackPressed()
    Screen.waitFor { sheetWith(SemanticsActions.Expand) != null }
    assertFalse(Screen.shows(activity.getString(R.string.finish)))

    sheetWith(SemanticsActions.Expand)!!.config[SemanticsActions.Expand].action!!.invoke()
    Screen.waitFor { sheetWith(SemanticsActions.Collapse) != null }
    // Lays out once more so the expanded sheet's rows are measured before its subtree is read.
    Screen.layOut()
    val sheet = Screen.tree(sheetWith(SemanticsActions.Collapse)!!)
    val listed = sheet.flatMap { Screen.texts(it) }
    assertTrue("아이유 콘서트" in listed)
    // The Up row stays out of the sheet.
    assertFalse("날씨" in listed)
    // A tap in the sheet opens the keyword's search, the keyword form-encoded as in the list.
    Screen.tap("아이유 콘서트", among = sheet)
    // The first request is the ranking load, so a second one means the search opened.
    Screen.waitFor { StubWebEngine.requests.size > 1 }
    assertEquals(QUERY_URL + "아이유 콘서트".asUtf8(), StubWebEngine.requests.last())
  }
}
