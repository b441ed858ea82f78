/*
 * Gson deserializer mapping a JSON string to TaskStatus with fromValue. A null element, an
 * unreadable element or an unrecognised string all become Archived.
 */
package com.selderia.mobile.data.network.utils.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import models.TaskStatus
import java.lang.reflect.Type

class TaskStatusDeserializer : JsonDeserializer<TaskStatus> {
    override fun deserialize(
        json: JsonElement?,
        elementType: Type?,
        context: JsonDeserializationContext?,
    ): TaskStatus {
        try {
            val enumValue = json?.asString
            enumValue?.let {
                // A status string fromValue does not know parses as Archived rather than throwing.
                return TaskStatus.fromValue(enumValue) ?: TaskStatus.Archived
            }
        } catch (_: Exception) {
            return TaskStatus.Archived
        }
        return TaskStatus.Archived
    }
}
