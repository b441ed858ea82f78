package api

import com.google.gson.annotations.SerializedName

/**
 * Body of POST inline-note for a note written on a channel (no contact yet).
 */
data class InlineNoteRequest(
    @SerializedName("channel_id") val channelId: String,
    val message: String,
    @SerializedName("msg_id") val msgId: Long,
)
