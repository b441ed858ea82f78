package converters

import app.ixletia.IxleTiaUserDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The generic type of an interaction's comment users (List<IxleTiaUserDto>) for Gson. */
class InteractionUsersTypeToken : TypeToken<List<IxleTiaUserDto>>()

/**
 * Room converter of the interactions table's commentsUsers column: the users list as its Gson
 * JSON text ("null" for a null list, which reads back as null).
 */
class InteractionUsersConverter {
    private val gson = Gson()

    fun toJson(users: List<IxleTiaUserDto>?): String = gson.toJson(users)

    fun fromJson(json: String?): List<IxleTiaUserDto>? =
        json?.let { gson.fromJson<List<IxleTiaUserDto>>(it, InteractionUsersTypeToken().type) }
}
