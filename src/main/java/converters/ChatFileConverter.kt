package converters

import app.chat2.TeamChatFile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Room converter of the team-chat interactions' files column: the files list as Gson JSON text. */
class ChatFileConverter {
    private val gson = Gson()

    fun fromList(files: List<TeamChatFile>?): String = gson.toJson(files)

    /** The stored JSON back as the files list; a missing or "null" text gives an empty list. */
    fun fromString(json: String?): List<TeamChatFile> =
        json?.let { gson.fromJson<List<TeamChatFile>>(it, object : TypeToken<List<TeamChatFile>>() {}.type) }
            ?: listOf()
}
