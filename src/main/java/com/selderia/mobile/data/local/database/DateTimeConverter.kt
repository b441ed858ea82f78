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
    @JvmName("toEpochMillisOf")
    fun toEpochMillis(value: LocalDateTime): Long =
        value.atZone(ZoneId.of("GMT"))
            .toInstant()
            .toEpochMilli()

    /**
     * Inverse of toEpochMillis: 1000 becomes 1970-01-01T00:00:01.
     */
    @JvmName("fromEpochMillisOf")
    fun fromEpochMillis(value: Long): LocalDateTime =
        Instant.ofEpochMilli(value)
            .atZone(ZoneId.of("GMT"))
            .toLocalDateTime()

    /**
     * The same two conversions as static methods: the generated Java DAO code calls them on the
     * class (DateTimeConverter.fromEpochMillis(..)) as well as on its converter instance.
     */
    companion object {
        private val converter = DateTimeConverter()

        @JvmStatic
        fun toEpochMillis(value: LocalDateTime): Long = converter.toEpochMillis(value)

        @JvmStatic
        fun fromEpochMillis(value: Long): LocalDateTime = converter.fromEpochMillis(value)
    }
}
