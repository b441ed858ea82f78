/*
 * Holds the channel-related extra data of a notification, mapping snake_case JSON keys to fields
 * for Gson.
 */
package app.notification

import app.model.ChannelType

import com.google.gson.annotations.SerializedName

/**
 * The public properties rename their generated getters with JvmName, so the hand-written getX
 * methods below do not clash with them in JVM signatures.
 */
data class IxleTiaAdditionalData(
    @SerializedName("channel_type")
    @get:JvmName("channelTypeValue") val channelType: ChannelType,
    @SerializedName("channel_value")
    private val channelValue: String,
    @SerializedName("channel_id")
    @get:JvmName("channelIdValue") val channelId: String,
    @SerializedName("contact_id")
    @get:JvmName("contactIdValue") val contactId: String?,
    @SerializedName("unclassified_channel_id")
    private val unclassifiedChannelId: String?,
    @SerializedName("is_Blocked")
    private val isBlocked:Boolean
){
    /** The inline note's id (as NoteMentionAdditionalData's note_id); set by Gson, absent in older payloads. */
    @SerializedName("note_id")
    val noteId: Int? = null

    /**
     * This is the only accessor for the private flag. The JSON key it reads from is is_Blocked,
     * with a capital B.
     */
    fun isBlocked(): Boolean {
        return isBlocked
    }
    fun getContactId(): String? {
        return contactId
    }

    fun getChannelId(): String {
        return channelId
    }

    fun getUnclassifiedChannelId(): String? {
        return unclassifiedChannelId
    }

    fun getChannelType(): ChannelType {
        return channelType
    }

    fun getChannelValue(): String {
        return channelValue
    }
}
