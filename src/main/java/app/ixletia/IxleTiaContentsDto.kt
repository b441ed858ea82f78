/*
 * One entry of the JSON list that IxleTiaInteractionDto.toInteraction parses from textBody. It
 * holds the content items, a content type and an optional author, and it compares by value over
 * those three. toString serializes the entry back to JSON through Gson.
 */
package app.ixletia

import app.interaction.ContentType
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class IxleTiaContentsDto {

    /**
     * Deserialization is the only thing that sets these lateinit fields, and equals and hashCode
     * read them directly. An instance parsed from JSON that lacks "content" or "content_type"
     * therefore throws UninitializedPropertyAccessException in those methods.
     */
    lateinit var content: List<IxleTiaContentItem>
        private set

    @SerializedName("content_type")
    private lateinit var type: ContentType

    var user: IxleTiaUserDto? = null
        private set

    /**
     * Serializes this object to JSON, falling back to the default string on failure
     */
    override fun toString(): String {

        return try {
            // Gson writes the fields by reflection under their @SerializedName keys, so the type
            // appears as "content_type".
            Gson().toJson(this, IxleTiaContentsDto::class.java)
        } catch (error: Exception) {
            super.toString()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxleTiaContentsDto) return false

        if (content != other.content) return false
        if (type != other.type) return false
        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (user?.hashCode() ?: 0)
        return result
    }
}
