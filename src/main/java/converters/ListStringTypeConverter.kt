package converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Room converter of a list of strings (e.g. readBy user ids) stored as Gson JSON text. */
class ListStringTypeConverter {
    private val gson = Gson()

    fun fromList(values: List<String>?): String = gson.toJson(values.orEmpty())

    /** The stored JSON back as the list; a missing or "null" text gives an empty list. */
    fun toList(json: String?): List<String> =
        json?.let { gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) } ?: listOf()
}
