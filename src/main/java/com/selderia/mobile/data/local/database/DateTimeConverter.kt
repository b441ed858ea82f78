package com.selderia.mobile.data.local.database

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Both directions use GMT, so a LocalDateTime round-trips to the same value whatever the device
 * zone is.
 */
class DateTimeConverter {
    /**
     * Treats the value as GMT wall time, e.g. 1970-01-01T00:00:01 becomes 1000.
     */
    fun toEpochMillis(value: LocalDateTime): Long =
        value.atZone(ZoneId.of("GMT"))
            .toInstant()
            .toEpochMilli()

    /**
     * Inverse of toEpochMillis: 1000 becomes 1970-01-01T00:00:01.
     */
    fun fromEpochMillis(value: Long): LocalDateTime =
        Instant.ofEpochMilli(value)
            .atZone(ZoneId.of("GMT"))
            .toLocalDateTime()
}
