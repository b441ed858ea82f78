/*
 * Gson body for a chat message. msgId, senderId and recipientId are renamed by @SerializedName,
 * while body keeps its own name.
 */
package api

import com.google.gson.annotations.SerializedName

class ChatMessageBody(
    @SerializedName("msg_id") private val msgId: Long,
    @SerializedName("sender_id") private val senderId: String,
    @SerializedName("recipient_id") private val recipientId: String,
    private val body: String
)
