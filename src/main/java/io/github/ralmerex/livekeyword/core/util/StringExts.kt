/*
 * Form-encodes a string as UTF-8 for use in URLs, so a space becomes "+".
 */
package io.github.ralmerex.livekeyword.core.util

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

@Throws(UnsupportedEncodingException::class)
fun String.asUtf8(): String {
  return URLEncoder.encode(
    this,
    StandardCharsets.UTF_8.toString()
  )
}
