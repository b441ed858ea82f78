/*
 * Gson deserializer for LocalTime that reads 24-hour text with seconds and, if that fails, without
 * seconds.
 */
package com.selderia.mobile.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class LocalTimeDeserializer : JsonDeserializer<Any?> {

    override fun deserialize(
        json: JsonElement,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext?,
    ): Any {
        lateinit var time: LocalTime
        try {
            // For example, 14:05:09 parses here, while 14:05 throws and is retried with the
            // shorter pattern below.
            time = LocalTime.parse(
                json.asString,
                DateTimeFormatter.ofPattern("HH:mm:ss")
                    .withLocale(Locale.US),
            )
        } catch (e: Exception) {
            try {
                // Text with other separators or a fraction part fails both patterns.
                time = LocalTime.parse(
                    json.asString,
                    DateTimeFormatter.ofPattern("HH:mm")
                        .withLocale(Locale.US),
                )
            } catch (e: Exception) {
                // time stays uninitialized, so reading it below throws
            }
        }
        return time
    }
}
