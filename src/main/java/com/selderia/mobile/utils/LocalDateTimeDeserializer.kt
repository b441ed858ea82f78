/*
 * Gson deserializer for LocalDateTime fields that accepts several server text formats. It tries
 * each formatter in a fixed nested order and keeps the first one that parses. Any offset or zone
 * in the text is read but dropped, since LocalDateTime.parse keeps only the wall-clock fields.
 */
package com.selderia.mobile.utils

import android.util.Log
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class LocalDateTimeDeserializer : JsonDeserializer<Any?> {

    override fun deserialize(
        json: JsonElement,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext?
    ): Any {
        lateinit var date: LocalDateTime
        // Each supported server format is tried in turn until one parses
        try {
            // RFC 1123 style, with weekday, month name and zone; Locale.US lets the English names
            // parse on any device locale.
            date = LocalDateTime.parse(
                json.asString,
                DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss z")
                    .withLocale(Locale.US)
            )
        } catch (e: Exception) {
            try {
                // ISO style with exactly six fraction digits and a numeric offset such as +00:00.
                date = LocalDateTime.parse(
                    json.asString.trim(),
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'.'SSSSSSxxx")
                        .withLocale(Locale.US)
                )
            } catch (e: Exception) {
                try {
                    // A literal Z with no fraction digits; the Z is matched as text, not read as
                    // an offset.
                    date = LocalDateTime.parse(
                        json.asString,
                        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    )
                } catch (e: Exception) {
                    try {
                        // A space instead of T, six fraction digits and no offset.
                        date = LocalDateTime.parse(
                            json.asString.trim(),
                            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss'.'SSSSSS")
                        )
                        date = date.atZone(ZoneId.of("GMT"))
                            .toLocalDateTime()
                    } catch (e: Exception) {
                        try {
                            // Keeps the first 23 characters (date, T, time and three fraction
                            // digits), so longer fractions or a trailing offset are cut off. A
                            // shorter string throws from substring and falls through to the next
                            // format.
                            date = LocalDateTime.parse(
                                json.asString.trim().substring(0, 23),
                                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'.'SSS")
                            )
                            date = date.atZone(ZoneId.of("GMT"))
                                .toLocalDateTime()
                        } catch (e: Exception) {
                            try {
                                date = LocalDateTime.parse(
                                    json.asString.trim(),
                                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss'.'SSSSSSxxx")
                                        .withLocale(Locale.US)
                                )

                            } catch (e: Exception) {
                                // The log shows the trimmed raw text and the message from the last
                                // pattern tried.
                                Log.e("LocalDateTimeDeserializer", "Error parsing ${json.asString.trim()} ${e.message}")
                            }
                        }
                    }
                }
            }
        }
        return date
    }
}
