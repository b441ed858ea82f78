/*
 * Gson deserializer that turns a JSON string into the first ContentType whose contentType equals
 * it. A null element, no match or any exception gives TEXT, and exceptions are also logged. Every
 * path returns a non-null value despite the nullable return type.
 */
package com.selderia.mobile.data.network.utils.deserializers

import android.util.Log
import app.interaction.ContentType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class InteractionBodyItemDeserializer : JsonDeserializer<ContentType?> {
    override fun deserialize(element: JsonElement?, elementType: Type?, context: JsonDeserializationContext?): ContentType? {
        try {
            if (element === null || element.asString == null) {
                return ContentType.TEXT
            }
            val itemType = element.asString
            val newTypeEnum =
                ContentType.values().firstOrNull {
                    // Matching is exact and case-sensitive, so a value that differs only in letter
                    // case falls back to TEXT.
                    it.contentType ==  itemType
                } ?: ContentType.TEXT

            return newTypeEnum
        } catch (e: Exception) {
            Log.e("InteractionBodyItemType", "deserialize: InteractionBodyItemType", e)
            return ContentType.TEXT
        }
    }
}
