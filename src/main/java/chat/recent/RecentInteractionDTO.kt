/*
 * Holds one recent-conversation row as Gson decodes it from snake_case JSON keys, and converts it
 * into a RecentInteraction for display. toRecentInteraction derives a sender name and a short
 * message body from the nested interaction, copies the other fields across and turns the isBlocked
 * flag into a BlockedStatus. equals, hashCode and toString all cover the same fourteen fields,
 * including email and lastActiveDt, which the conversion does not carry over. The lateinit fields
 * must be filled by deserialization first, because reading one that is still unset throws.
 */
package chat.recent

import app.interaction.Interaction
import app.model.ChannelType
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import contact.dto.BlockedStatus

class RecentInteractionDTO {
    var avatar: String? = null
    @SerializedName("channel_id")
    lateinit var channelId: String
    @SerializedName("channel_type")
    lateinit var channelType: ChannelType
    @SerializedName("channel_value")
    lateinit var channelValue: String
    @SerializedName("contact_id")
    var contactId: String? = null
    var email: String? = null
    @SerializedName("family_name")
    var familyName: String? = null
    @SerializedName("given_name")
    var givenName: String? = null
    lateinit var interaction: Interaction
    @SerializedName("last_active_dt")
    lateinit var lastActiveDt: String
    @SerializedName("preferred_name")
    var preferredName: String? = null
    @SerializedName("unclassified_channel_id")
    var unclassifiedChannelId: String? = null
    @SerializedName("is_archived")
    var isArchived: Boolean = false
    @SerializedName("is_blocked")
    var isBlocked: Boolean = false


    fun toRecentInteraction(): RecentInteraction {
        // The sender name is the given name, or the raw channel value when the given name is null.
        val name = givenName ?: channelValue
        // The body starts empty, and the assignments below come last in the try block. So any
        // exception, such as malformed JSON or an empty array failing at json[0], leaves it as the
        // empty string.
        var body: String? = ""
        try {
            // The text body is read as a JSON array of objects, and only the first object is used.
            // For [{"content_type":"text","content":"hi"}] the body becomes "hi". When the first
            // object's content_type is "image", the body becomes "image".
            val json = Gson().fromJson(interaction.textBody, ArrayList<Map<String?, String?>>().javaClass)
            val map = json[0]
            if (map["content_type"] == "text") {
                body = map["content"]
            } else {
                body = map["content_type"]
            }
        } catch (e: Exception) {
        }

        // The positional arguments follow the primary constructor's order, so interaction.date
        // becomes createdDt, familyName becomes lastname and givenName becomes firstname. A null
        // body, for example a text entry with no content, turns into the empty string.
        return RecentInteraction(
            senderName = name,
            messageBody = body ?: "",
            interaction.date,
            avatar,
            contactId,
            familyName,
            givenName,
            preferredName,
            channelId,
            channelType,
            channelValue,
            interaction,
            unclassifiedChannelId,
            isArchived = isArchived,
            blockStatus = if (isBlocked) BlockedStatus.BLOCKED else BlockedStatus.UNBLOCKED
        )
    }

    /**
     * Reads every lateinit field, so calling it before deserialization has set them throws.
     */
    override fun toString(): String = buildString {
        append("RecentInteractionDTO")
        append("(avatar=").append(avatar)
        append(", channelId=").append(channelId)
        append(", channelType=").append(channelType)
        append(", channelValue=").append(channelValue)
        append(", contactId=").append(contactId)
        append(", email=").append(email)
        append(", familyName=").append(familyName)
        append(", givenName=").append(givenName)
        append(", interaction=").append(interaction)
        append(", lastActiveDt=").append(lastActiveDt)
        append(", preferredName=").append(preferredName)
        append(", unclassifiedChannelId=").append(unclassifiedChannelId)
        append(", isArchived=").append(isArchived)
        append(", isBlocked=").append(isBlocked)
        append(")")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RecentInteractionDTO) return false
        if (avatar != other.avatar) return false
        if (channelId != other.channelId) return false
        if (channelType != other.channelType) return false
        if (channelValue != other.channelValue) return false
        if (contactId != other.contactId) return false
        if (email != other.email) return false
        if (familyName != other.familyName) return false
        if (givenName != other.givenName) return false
        if (interaction != other.interaction) return false
        if (lastActiveDt != other.lastActiveDt) return false
        if (preferredName != other.preferredName) return false
        if (unclassifiedChannelId != other.unclassifiedChannelId) return false
        if (isArchived != other.isArchived) return false
        if (isBlocked != other.isBlocked) return false
        return true
    }

    /**
     * Hashes the same fields that equals compares, counting null as 0 and booleans as 1 or 0, so
     * equal objects get equal hashes. Every field is mutable, so changing one after the object is
     * put into a hash-based set or map makes that entry impossible to find.
     */
    override fun hashCode(): Int {
        var result = avatar?.hashCode() ?: 0
        result = 31 * result + (channelId.hashCode())
        result = 31 * result + (channelType.hashCode())
        result = 31 * result + (channelValue.hashCode())
        result = 31 * result + (contactId?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (familyName?.hashCode() ?: 0)
        result = 31 * result + (givenName?.hashCode() ?: 0)
        result = 31 * result + (interaction.hashCode())
        result = 31 * result + (lastActiveDt.hashCode())
        result = 31 * result + (preferredName?.hashCode() ?: 0)
        result = 31 * result + (unclassifiedChannelId?.hashCode() ?: 0)
        result = 31 * result + (if (isArchived) 1 else 0)
        result = 31 * result + (if (isBlocked) 1 else 0)
        return result
    }
}
