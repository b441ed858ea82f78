/*
 * Formats LocalDateTime values that hold UTC wall-clock time for display in the device zone, and
 * converts device-zone times to epoch seconds. The formatters attach UTC as the offset, move to
 * the same instant in the system default zone, then format with the default locale. The object and
 * the top-level wrappers only delegate.
 */
package com.selderia.mobile.utils

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.Locale

const val SCHEDULE_MESSAGE_SENT_AT_PATTERN = "EEE,MMM dd yyyy 'at' h:mm a"
const val DATE_PATTERN = ""

/**
 * For example, in a zone at UTC+2 a stored 13:30 renders as 3:30 PM.
 */
fun LocalDateTime.formatTimeOfDay(): String =
    this.atOffset(ZoneOffset.UTC)
        .atZoneSameInstant(ZoneId.systemDefault())
        .format(
            DateTimeFormatter.ofPattern("h:mm a")
                .withLocale(Locale.getDefault())
                .withZone(ZoneId.systemDefault()),
        )
        .toString()

fun LocalDateTime.formatRelativeTime(): String {
  val today = LocalDateTime.now().atZone(ZoneId.systemDefault())
  // Elapsed time split into whole years, months, days, hours and minutes
  var dateTime =
      LocalDateTime.from(this).atOffset(ZoneOffset.UTC).atZoneSameInstant(ZoneId.systemDefault())
  // Each until gives whole units and each plus moves past them, so later units hold only the
  // remainder. An elapsed time of 1 month 10 days gives years 0, months 1, days 10. A time later
  // than now leaves every count at zero or below, so it falls through to Now.
  val years = dateTime.until(today, ChronoUnit.YEARS)
  dateTime = dateTime.plusYears(years)
  val months = dateTime.until(today, ChronoUnit.MONTHS)
  dateTime = dateTime.plusMonths(months)
  val days = dateTime.until(today, ChronoUnit.DAYS)
  dateTime = dateTime.plusDays(days)
  val hours = dateTime.until(today, ChronoUnit.HOURS)
  dateTime = dateTime.plusHours(hours)
  val minutes = dateTime.until(today, ChronoUnit.MINUTES)
  dateTime = dateTime.plusMinutes(minutes)
  val seconds = dateTime.until(today, ChronoUnit.SECONDS)
  // Branches are checked in order. Any whole year shows month, day and year. A month or more than
  // 7 days shows month and day. Four to 7 days shows the weekday name.
  return if (years > 0) {
    this
        .atOffset(ZoneOffset.UTC)
        .atZoneSameInstant(ZoneId.systemDefault())
        .format(
            DateTimeFormatter.ofPattern("MMM dd yyyy")
                .withLocale(Locale.getDefault())
                .withZone(ZoneId.systemDefault()),
        )
  } else if (months > 0 || days > 7) {
    this
        .atOffset(ZoneOffset.UTC)
        .atZoneSameInstant(ZoneId.systemDefault())
        .format(
            DateTimeFormatter.ofPattern("MMM dd")
                .withLocale(Locale.getDefault())
                .withZone(ZoneId.systemDefault()),
        )
        .toString()
  } else if (days > 3) {
    this
        .atOffset(ZoneOffset.UTC)
        .atZoneSameInstant(ZoneId.systemDefault())
        .format(
            DateTimeFormatter.ofPattern("EEEE")
                .withLocale(Locale.getDefault())
                .withZone(ZoneId.systemDefault()),
        )
        .toString()
  } else if (days in 2..3) {
    "$days days ago"
  } else if (days == 1L) {
    "Yesterday"
  } else if (hours > 3) {
    // Under a day and more than 3 hours ago shows only the hour, such as 9 AM. One to 3 hours
    // shows hour and minutes.
    this
        .atOffset(ZoneOffset.UTC)
        .atZoneSameInstant(ZoneId.systemDefault())
        .format(
            DateTimeFormatter.ofPattern("h a")
                .withLocale(Locale.getDefault())
                .withZone(ZoneId.systemDefault()),
        )
        .toString()
  } else if (hours > 0) {
    // Below an hour, 2 or more minutes gives a count and anything under 2 minutes gives Now.
    this
        .atOffset(ZoneOffset.UTC)
        .atZoneSameInstant(ZoneId.systemDefault())
        .format(
            DateTimeFormatter.ofPattern("h:mm a")
                .withLocale(Locale.getDefault())
                .withZone(ZoneId.systemDefault()),
        )
        .toString()
  } else if (minutes > 1) {
    "$minutes min ago"
  } else {
    "Now"
  }
}

/**
 * Same UTC-to-device-zone shift as the other formatters, with the caller's pattern and the default
 * locale.
 */
fun LocalDateTime.formatWithPattern(pattern: String): String =
    this
        .atOffset(ZoneOffset.UTC)
        .atZoneSameInstant(ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern(pattern).withLocale(Locale.getDefault()))
        .toString()

/**
 * No zone shift here: the LocalDate is formatted as it is, in the locale's medium style.
 */
fun LocalDate.formatMediumDate(): String {
  val locale = Locale.getDefault()
  return this.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale))
}

/**
 * Reads the value as device-zone wall time, unlike the formatters above, which treat it as UTC.
 * Switching to UTC keeps the instant, so the epoch second depends on the device zone.
 */
fun toEpochSecondUtc(time: LocalDateTime): Long =
    time.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC")).toEpochSecond()

/** The date formatters grouped under one name, for callers that name it. */
object RelativeDateFormatter {
    fun formatTimeOfDay(time: LocalDateTime): String = time.formatTimeOfDay()

    // Delegates to the extension, so thresholds and zone handling match it.
    fun formatRelativeTime(time: LocalDateTime): String = time.formatRelativeTime()

    fun formatWithPattern(time: LocalDateTime, pattern: String): String = time.formatWithPattern(pattern)

    fun formatMediumDate(date: LocalDate): String = date.formatMediumDate()
}

/** A UTC time shown in the device zone with the pattern. */
fun formatDate(time: LocalDateTime, pattern: String): String = time.formatWithPattern(pattern)

/** toEpochSecondUtc(time) called on the time. */
@JvmName("toEpochSecondUtcExt")
fun LocalDateTime.toEpochSecondUtc(): Long = toEpochSecondUtc(this)
