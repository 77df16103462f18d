/*
 * Runs the whole app under Robolectric from MainActivity's launch, with the stub web engine
 * serving the ranking page from startWithRanking and the stub ad SDK failing every load. Each test
 * reads and taps the screen through Screen, waits for async work with Screen.waitFor, and checks
 * which URLs the web engine was asked for.
 */
package io.github.ralmerex.livekeyword

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import io.github.ralmerex.livekeyword.core.util.asUtf8
import io.github.ralmerex.livekeyword.core.util.showOpeningAds
import io.github.ralmerex.livekeyword.feature.home.QUERY_URL
import io.github.ralmerex.livekeyword.feature.main.MainActivity
import io.github.ralmerex.livekeyword.webview.StubWebEngine
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The jobs as a person meets them, from MainActivity's start. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
  private lateinit var app: ActivityController<MainActivity>
  private lateinit var activity: MainActivity

  @Before
  fun start() {
    app = startWithRanking()
    activity = app.get()
  }

  /**
   * Ends the activity and runs the main thread dry: Compose's main dispatcher is shared by the tests
   * in this JVM, and one left with a task or frame pending stops every later composition.
   */
  @After
  fun stop() {
    app.destroy()
    Screen.waitFor { shadowOf(Looper.getMainLooper()).nextScheduledTaskTime == Duration.ZERO }
  }

  private fun str(id: Int) = activity.getString(id)

  @Test
  fun startShowsTheRankingOnceTheOpeningAdFails() {
    // The splash holds while the opening ad loads.
    assertFalse(Screen.shows(str(R.string.home_title)))
    // Waiting for a keyword rather than for the title confirms that the parsed rows have arrived,
    // not only the home screen.
    Screen.waitFor { Screen.shows("환율") }
    val texts = Screen.texts()
    assertTrue(str(R.string.home_title) in texts)
    // The time pattern is passed as the resource's format argument, so the regex is the update
    // line with any minute in its place.
    val updated = Regex(activity.getString(R.string.home_update_time, """\d{4}-\d\d-\d\d \d\d:\d\d"""))
    assertTrue(texts.any { updated.matches(it) })
    // Each marker with its text; the keyword that differs from the first only in spaces is left out;
    // the row that fails becomes a placeholder.
    assertEquals(listOf("1", "아이유 콘서트", "12", "2", "날씨", "3", "3", "환율", "2", "4", "신작 영화", "new", " - ", " - ", "-"),
      texts.dropWhile { it != "1" }.take(15))
    // The placeholder row ignores taps.
    Screen.tap(" - ")
    Screen.settle()
    // Only the ranking load was made, so the tap opened no search.
    assertEquals(listOf(RANKING_URL), StubWebEngine.requests)
  }

  @Test
  fun refreshLoadsThePageAgainAndTheListFollowsIt() {
    Screen.waitFor { Screen.shows("환율") }
    StubWebEngine.pages[RANKING_URL] = page(row("1", "새 검색어", """<span class="icon-up">5</span>"""))
    // The refresh control is found by its content description, which Screen.texts includes.
    Screen.tap("Localized description")
    Screen.waitFor { Screen.shows("새 검색어") }
    assertFalse(Screen.shows("환율"))
    // There are two loads of the same URL, so refreshing fetches the page again rather than
    // reusing the first result.
    assertEquals(listOf(RANKING_URL, RANKING_URL), StubWebEngine.requests)
  }

  @Test
  fun tappingAKeywordOpensItsSearchAndBackReturnsHome() {
    Screen.waitFor { Screen.shows("환율") }
    Screen.tap("아이유 콘서트")
    Screen.waitFor { !Screen.shows("환율") }
    // The keyword is form-encoded into the query, so its space doesn't end the URL.
    assertEquals(QUERY_URL + "아이유 콘서트".asUtf8(), StubWebEngine.requests.last())
    assertTrue(Screen.shows("아이유 콘서트"))
    // On the web screen the back arrow is the only clickable node, so single picks it, and the
    // call fails if that changes.
    Screen.click(Screen.nodes().single { it.config.contains(SemanticsActions.OnClick) })
    Screen.waitFor { Screen.shows("환율") }
  }

  @Test
  fun backOnHomeAsksBeforeFinishing() {
    Screen.waitFor { Screen.shows("환율") }
    backAsksBeforeLeaving(str(R.string.finish))
  }

  /**
   * Runs without waiting for the ranking, so back arrives before the main screen and the exit
   * dialog answers it.
   */
  @Test
  fun backBeforeTheMainScreenAsksBeforeExiting() = backAsksBeforeLeaving(str(R.string.app_exit))

  /** Back opens the dialog whose button leave finishes the activity; its cancel only hides it. */
  private fun backAsksBeforeLeaving(leave: String) {
    activity.onBackPressedDispatcher.onBackPressed()
    Screen.waitFor { Screen.shows(leave) }
    Screen.tap(str(R.string.cancel))
    Screen.waitFor { !Screen.shows(leave) }
    assertFalse(activity.isFinishing)
    activity.onBackPressedDispatcher.onBackPressed()
    Screen.waitFor { Screen.shows(leave) }
    // The check follows the tap with no wait, so leaving must finish the activity within the click
    // itself.
    Screen.tap(leave)
    assertTrue(activity.isFinishing)
  }

  @Test
  fun openingAdsCompleteOnceWhenTheAdFailsToLoad() {
    val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    var completed = 0
    host.showOpeningAds(str(R.string.admob_interstitial_unit_id)) { completed++ }
    // Five seconds of looper time covers the stub's 500 ms failure and any later callback, so a
    // second completion would be counted.
    shadowOf(host.mainLooper).idleFor(Duration.ofSeconds(5))
    assertEquals(1, completed)
  }
}
