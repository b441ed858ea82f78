/*
 * One piece of content, either text or a mention as set by IxleTiaItemType, with an optional user
 * name and id read from the JSON keys "user" and "id", compared by value.
 */
package app.ixletia

import com.google.gson.annotations.SerializedName

class IxleTiaContentItem (
    val type: IxleTiaItemType,
    val text: String?
) {
    /**
     * userName and userId have no constructor parameter and start as null, so Kotlin code cannot
     * set them; they get values only when a deserializer such as Gson writes the backing fields.
     */
    @SerializedName("user")
    val userName: String? = null

    @SerializedName("id")
    val userId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxleTiaContentItem) return false

        if (type != other.type) return false
        if (userId != other.userId) return false
        if (userName != other.userName) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IxleTiaInteractionContent(type=$type, userId=$userId, userName=$userName, text=$text)"
    }
}
