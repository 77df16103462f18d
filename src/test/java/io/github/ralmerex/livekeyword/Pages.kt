/*
 * Builds the HTML that the stub web engine serves in place of the ranking page, and starts
 * MainActivity against it.
 */
package io.github.ralmerex.livekeyword

import io.github.ralmerex.livekeyword.feature.main.MainActivity
import io.github.ralmerex.livekeyword.webview.StubWebEngine
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric

/** The ranking page's address, which HomeScreen loads. */
const val RANKING_URL = "https://lab.kdx.kr/adl/dable/dable.php"

/**
 * Three cells per row: the rank, the keyword and the rank marker HTML.
 */
fun row(rank: String, keyword: String, marker: String) = "<tr><td>$rank</td><td>$keyword</td><td>$marker</td></tr>"

fun page(vararg rows: String) = "<html><body><table><tbody>${rows.joinToString("")}</tbody></table></body></html>"

/** Starts MainActivity as Android does, with a ranking page of each kind of row. */
fun startWithRanking(): ActivityController<MainActivity> {
  // Requests outlive each test, so clearing them lets a test count only its own loads.
  StubWebEngine.requests.clear()
  // Row 5 differs from row 1 only in spaces, and row 6 has no keyword or marker cell, covering
  // deduplication and the placeholder.
  StubWebEngine.pages[RANKING_URL] = page(
    row("1", "아이유 콘서트", """<span class="icon-double-up">12</span>"""),
    row("2", "날씨", """<span class="icon-up">3</span>"""),
    row("3", "환율", """<span class="icon-down">2</span>"""),
    row("4", "신작 영화", """<span class="new">new</span>"""),
    row("5", "아이유콘서트", """<span class="icon-up">1</span>"""),
    """<tr><td>6</td></tr>""",
  )
  return Robolectric.buildActivity(MainActivity::class.java).setup()
}
