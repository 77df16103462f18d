/*
 * Holds the web screen's url and keyword, read once at construction from the SavedStateHandle that
 * the navigation entry fills.
 */
package io.github.ralmerex.livekeyword.feature.web

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.github.ralmerex.livekeyword.feature.navArgs
import javax.inject.Inject

class WebViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
  val navArgs: WebScreenNavArgs = savedStateHandle.navArgs()
}
