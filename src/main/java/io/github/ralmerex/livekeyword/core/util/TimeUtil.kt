/*
 * Formats the current time in the device's default time zone as year-month-day and 24-hour
 * hours:minutes.
 */
package io.github.ralmerex.livekeyword.core.util

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone

fun getNowTime(): String {
  val now = ZonedDateTime.now(
    TimeZone.getDefault().toZoneId()
  )
  return now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
}
