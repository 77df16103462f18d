package io.github.ralmerex.livekeyword.feature.web

/**
 * The search results page to open and the keyword it searches for.
 */
data class WebScreenNavArgs(
  val url: String,
  val keyword: String,
)
