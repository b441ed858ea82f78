/*
 * Holds a note mention's extra data for Gson; noteId and channelId are private with no getters
 * here, so only the contact and unclassified channel ids are readable.
 */
package app.notification

import com.google.gson.annotations.SerializedName

data class NoteMentionAdditionalData(
    @SerializedName("note_id")
    private val noteId: Int,
    @SerializedName("contact_id")
    @get:JvmName("contactIdValue") val contactId: String?,
    @SerializedName("channel_id")
    private val channelId: String?,
    @SerializedName("unclassified_channel_id")
    @get:JvmName("unclassifiedChannelIdValue") val unclassifiedChannelId: String?
) {
    fun getContactId(): String? {
        return contactId
    }

    fun getUnclassifiedChannelId(): String? {
        return unclassifiedChannelId
    }
}
