/*
 * Gson deserializer that maps a JSON string to MessageType by comparing it with each constant's
 * value. Only MESSAGE, FILE or TASK can be returned. Any other string, a null element or a read
 * failure yields MESSAGE.
 */
package com.selderia.mobile.data.network.utils.deserializers

import app.chat.MessageType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TeamChatInteractionTypeDeserializer : JsonDeserializer<MessageType> {
    override fun deserialize(
        json: JsonElement?,
        elementType: Type?,
        context: JsonDeserializationContext?,
    ): MessageType {
        try {
            val enumValue = json?.asString
            enumValue?.let {
                val messageType = MessageType.MESSAGE
                // Checks run in order MESSAGE, FILE, TASK. For example, FILE's value string
                // returns FILE, while an unrecognised string reaches the final else and returns
                // MESSAGE.
                if (enumValue == messageType.value) {
                    return messageType
                } else if (enumValue == MessageType.FILE.value) {
                    return MessageType.FILE
                } else if (enumValue == MessageType.TASK.value) {
                    return MessageType.TASK
                } else {
                    return messageType
                }
            }
        } catch (_: Exception) {
            return MessageType.MESSAGE
        }
        return MessageType.MESSAGE
    }
}
