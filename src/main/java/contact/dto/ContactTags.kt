/*
 * Holds one contact tag parsed by Gson, with value equality, hashing and toString over its id,
 * name, description and color.
 */
package contact.dto

import com.google.gson.annotations.SerializedName

class ContactTag(
    @SerializedName("tag_name")
    val tag: String,
    val description: String?,
    val color: String?
) {
    /**
     * Not a constructor parameter, so instances built in Kotlin always get -1; only Gson, writing
     * by reflection from the tag_id key, sets another value.
     */
    @SerializedName("tag_id")
    val tagId: Int = -1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactTag) return false

        // Tags with the same name but different ids are unequal.
        if (this.tagId != other.tagId) return false
        if (this.tag != other.tag) return false
        if (this.description != other.description) return false
        if (this.color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tagId.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContactTag(tagId=$tagId, tag=$tag, description=$description, color=$color)"
    }
}
