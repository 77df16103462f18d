/*
 * Turns HTML received from a WebView into home screen state. receiveHtml records the current time
 * in the state and passes the HTML to the parser, while init collects the parser's itemsFlow in
 * viewModelScope. Each emission is mapped to keyword item models, deduplicated with
 * distinctByRemoveWhiteSpace and copied into the state on Dispatchers.Default; both paths change
 * state only through setState.
 */
package io.github.ralmerex.livekeyword.feature.home

import android.webkit.JavascriptInterface
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.github.ralmerex.livekeyword.R
import io.github.ralmerex.livekeyword.core.data.KeywordParser
import io.github.ralmerex.livekeyword.core.model.asKeywordItemsModels
import io.github.ralmerex.livekeyword.core.model.distinctByRemoveWhiteSpace
import io.github.ralmerex.livekeyword.core.util.UiText
import io.github.ralmerex.livekeyword.core.util.getNowTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(private val keywordParser: KeywordParser) : ViewModel() {

  private val _state = MutableStateFlow(HomeState())
  val state: StateFlow<HomeState> = _state.asStateFlow()

  /**
   * Only prints errors; a failure in the collection ends that coroutine, so later item emissions
   * stop updating the state.
   */
  private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
    exception.printStackTrace()
  }

  init {
    viewModelScope.launch(exceptionHandler) {
      keywordParser.itemsFlow
        .onEach { items ->
          setState {
            copy(
              items = items.asKeywordItemsModels().distinctByRemoveWhiteSpace(),
            )
          }
        }
        .flowOn(Dispatchers.Default)
        .collect()
    }
  }

  /**
   * JavaScript calls this on a WebView background thread; the update time is stored before
   * parsing, so it changes even if parse throws.
   */
  @JavascriptInterface
  @Throws(Exception::class)
  fun receiveHtml(html: String) {
    val uiText = UiText.StringResource(R.string.home_update_time, getNowTime())
    setState { copy(displayUpdateDate = uiText) }

    keywordParser.parse(html)
  }

  // Reduces the current state and publishes the result atomically, so concurrent callers don't
  // overwrite each other; the result is also returned.
  private fun setState(reducer: HomeState.() -> HomeState): HomeState {
    return _state.updateAndGet { it.reducer() }
  }

  private fun withState(block: HomeState.() -> Unit) {
    _state.value.block()
  }
}
