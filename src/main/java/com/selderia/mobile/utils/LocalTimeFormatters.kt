/*
 * Shared formatters: 24-hour time with seconds, and 12-hour time with an AM/PM marker.
 */
package com.selderia.mobile.utils

import java.time.format.DateTimeFormatter

private const val TAG: String = "LocalTimeDeserializer"
val localTimeBodyFormater: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")
val localTimeDisplayFormater: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a")
