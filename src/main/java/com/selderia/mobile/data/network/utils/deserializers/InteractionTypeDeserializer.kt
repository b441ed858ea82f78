/*
 * Gson deserializer that returns the first InteractionType whose value equals the JSON string.
 * Unknown strings, a null element, or an element whose asString throws all give MESSAGE.
 */
package com.selderia.mobile.data.network.utils.deserializers

import app.interaction.InteractionType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class InteractionTypeDeserializer : JsonDeserializer<InteractionType> {
    override fun deserialize(
        json: JsonElement?,
        elementType: Type?,
        context: JsonDeserializationContext?,
    ): InteractionType {
        try {
            val enumValue = json?.asString

            enumValue?.let {
                val enum = InteractionType.values().firstOrNull {
                    // Exact string equality against each constant's value, scanned in declaration
                    // order.
                    it.value == enumValue
                } ?: InteractionType.MESSAGE

                return enum ?: InteractionType.MESSAGE
            }
        } catch (_: Exception) {
            return InteractionType.MESSAGE
        }
        return InteractionType.MESSAGE
    }
}
