package io.github.ralmerex.livekeyword

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hot keywords sheet; Screen.layOut leaves Compose unusable for later tests in this JVM. */
@RunWith(RobolectricTestRunner::class)
class SheetTest {
  @Test
  fun sheetListsTheHotKeywordsAndBackCollapsesIt() {
    val activity = startWithRanking()
    Screen.waitFor { Screen.shows("환율") }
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
    Screen.layOut()
    val listed = Screen.tree(sheetWith(SemanticsActions.Collapse)!!).flatMap { Screen.texts(it) }
    assertTrue("아이유 콘서트" in listed)
    assertFalse("날씨" in listed)
  }
}
