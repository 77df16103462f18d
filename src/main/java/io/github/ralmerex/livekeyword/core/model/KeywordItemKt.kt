/*
 * Wraps a single KeywordItem, or each item of a list in order, in a KeywordItemModel.
 */
@file:JvmName("KeywordItemKt")

package io.github.ralmerex.livekeyword.core.model

fun KeywordItem.asKeywordItemModel(): KeywordItemModel = KeywordItemModel(item = this)
fun List<KeywordItem>.asKeywordItemsModels(): List<KeywordItemModel> = map {
  KeywordItemModel(it)
}
