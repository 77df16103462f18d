package io.github.ralmerex.livekeyword

import io.github.ralmerex.livekeyword.feature.main.MainActivity
import io.github.ralmerex.livekeyword.webview.StubWebEngine
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
  @Test
  fun opensHomeWithThePageRowsOnceTheOpeningAdFails() {
    StubWebEngine.pages[RANKING_URL] = """<table><tbody><tr><td>1</td><td>날씨</td><td><span class="icon-up">3</span></td></tr></tbody></table>"""
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    assertFalse(Screen.shows(activity.getString(R.string.home_title)))
    Screen.waitFor { Screen.shows("날씨") }
    assertTrue(Screen.shows(activity.getString(R.string.home_title)))
    println(Screen.texts())
  }
}
