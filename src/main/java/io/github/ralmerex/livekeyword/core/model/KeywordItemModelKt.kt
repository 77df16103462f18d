/*
 * Keeps the first model for each keyword once all whitespace is stripped, preserving list order.
 */
@file:JvmName("KeywordItemModelKt")

package io.github.ralmerex.livekeyword.core.model

fun List<KeywordItemModel>.distinctByRemoveWhiteSpace(): List<KeywordItemModel> {
  val seen = HashSet<String>()
  return filter {
    // add returns false for a key already seen, so "a b" coming after "ab" is dropped.
    seen.add("\\s".toRegex().replace(it.keyword, ""))
  }
}
