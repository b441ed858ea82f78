/*
 * Gson deserializer that maps a JSON string to ChannelType through fromValue. A null element, an
 * unreadable element or an unrecognised string all give PHONE.
 */
package com.selderia.mobile.data.network.utils.deserializers

import app.model.ChannelType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ChannelTypeDeserializer : JsonDeserializer<ChannelType> {
    override fun deserialize(
        json: JsonElement?,
        elementType: Type?,
        context: JsonDeserializationContext?,
    ): ChannelType {
        try {
            // asString can throw for non-primitive elements; the catch below turns that into PHONE
            // instead of failing the parse.
            val enumValue = json?.asString

            enumValue?.let {
                val enum = ChannelType.fromValue(it)
                return enum ?: ChannelType.PHONE
            }
        } catch (_: Exception) {
            return ChannelType.PHONE
        }
        return ChannelType.PHONE
    }
}
