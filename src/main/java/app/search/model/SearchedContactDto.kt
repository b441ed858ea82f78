/*
 * Holds one contact hit from a search response. Gson fills it from snake_case JSON keys through
 * the @SerializedName names, and it exposes read-only getters for the id, channel value, avatar
 * and names. Equality, hashing and the string form all cover the same seven fields, so two hits
 * with equal content compare equal and hash alike.
 */
package app.search.model

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

class SearchedContactDto {

    @SerializedName("contact_id")
    private var contactId: String? = null
    /**
     * This field is lateinit, so if the JSON lacks channel_value it stays unset. Any read of it,
     * whether here or in equals, hashCode or toString, then throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("channel_value")
    private lateinit var channelValue: String
    /**
     * Without an annotation, Gson maps this field from the JSON key "avatar".
     */
    private var avatar: String? = null

    @SerializedName("given_name")
    private var givenName: String? = null

    @SerializedName("family_name")
    private var familyName: String? = null

    @SerializedName("is_contact")
    private var isContact: Boolean = false

    @SerializedName("update_dt")
    private lateinit var updateDate: LocalDateTime

    fun getContactId(): String? {
        return contactId
    }

    fun getAvatar(): String? {
        return avatar
    }

    fun getGivenName(): String? {
        return givenName
    }

    fun getFamilyName(): String? {
        return familyName
    }

    fun getChannelValue(): String {
        return channelValue

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchedContactDto) return false
        if (contactId != other.contactId) return false
        if (channelValue != other.channelValue) return false
        if (givenName != other.givenName) return false
        if (familyName != other.familyName) return false
        if (avatar != other.avatar) return false
        if (isContact != other.isContact) return false
        if (updateDate != other.updateDate) return false
        return true

    }

    override fun hashCode(): Int {
        // For a null String? the Kotlin hashCode extension yields 0, so null ids, names or avatars
        // hash without throwing.
        var result = contactId.hashCode()
        result = 31 * result + channelValue.hashCode()
        result = 31 * result + givenName.hashCode()
        result = 31 * result + familyName.hashCode()
        result = 31 * result + avatar.hashCode()
        // The Boolean folds in as 1 or 0.
        result = 31 * result + (if (isContact) 1 else 0)
        result = 31 * result + updateDate.hashCode()
        return result

    }

    override fun toString(): String {
        return "SearchedContactDto(contactId=$contactId, channelValue=$channelValue, givenName=$givenName, familyName=$familyName, avatar=$avatar, isContact=$isContact, updateDate=$updateDate)"
    }

}
