package api

import com.google.gson.annotations.SerializedName

/**
 * Body of POST inline-note for a note written in a contact's conversation.
 */
data class InlineNoteBody(
    @SerializedName("msg_id") val msgId: Long,
    val note: String,
    @SerializedName("contact_id") val contactId: String,
)
