/*
 * Holds one tag hit from a search response, filled by Gson through the @SerializedName keys. It
 * has read-only getters for the tag name, the tagged contact and that contact's names and avatar.
 * equals and hashCode cover all six fields in the same order, so they stay consistent.
 */
package app.search.model

import com.google.gson.annotations.SerializedName

class SearchedTagDto {

    /**
     * Stays 0 when the JSON lacks tag_id.
     */
    @SerializedName("tag_id")
    private var tagId: Int = 0

    /**
     * This field is lateinit, like tagName, so reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("contact_id")
    private lateinit var contactId: String

    @SerializedName("given_name")
    private var givenName: String? = null

    @SerializedName("family_name")
    private var familyName: String? = null
    private var avatar: String? = null

    @SerializedName("tag_name")
    private lateinit var tagName: String

    fun getAvatar(): String? {
        return avatar
    }

    fun getContactId(): String {
        return contactId
    }

    /** Id of what this search hit opens: the contact the tag is on. */
    val id: String
        get() = contactId

    fun getTagName(): String {
        return tagName
    }

    fun getGivenName(): String? {
        return givenName
    }

    fun getFamilyName(): String? {
        return familyName
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchedTagDto) return false
        if (tagId != other.tagId) return false
        if (contactId != other.contactId) return false
        if (givenName != other.givenName) return false
        if (familyName != other.familyName) return false
        if (avatar != other.avatar) return false
        if (tagName != other.tagName) return false
        return true

    }

    override fun hashCode(): Int {
        // Int.hashCode is the value itself, so a tag with tagId 5 starts the hash at 5. Each
        // further field then multiplies the running result by 31 and adds its own hash.
        var result = tagId.hashCode()
        result = 31 * result + contactId.hashCode()
        result = 31 * result + givenName.hashCode()
        result = 31 * result + familyName.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + tagName.hashCode()
        return result

    }

    override fun toString(): String {
        return "SearchedTagDto(tagId=$tagId, contactId=$contactId, givenName=$givenName, familyName=$familyName, avatar=$avatar, tagName=$tagName)"
    }


}
