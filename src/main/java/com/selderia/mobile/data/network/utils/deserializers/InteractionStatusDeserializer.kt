/*
 * Gson deserializer that maps a JSON string to MessageStatus through fromValue. It returns OTHER
 * when the element is null, cannot be read as a string or has no matching status.
 */
package com.selderia.mobile.data.network.utils.deserializers

import app.chat.MessageStatus
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class InteractionStatusDeserializer : JsonDeserializer<MessageStatus> {
    override fun deserialize(
        json: JsonElement?,
        elementType: Type?,
        context: JsonDeserializationContext?,
    ): MessageStatus {
        try {
            val enumValue = json?.asString
            enumValue?.let {
                val enum = MessageStatus.fromValue(it)

                return enum ?: MessageStatus.OTHER
            }
        } catch (_: Exception) {
            return MessageStatus.OTHER
        }
        // Reached when json itself is null, so the let block is skipped.
        return MessageStatus.OTHER
    }
}
