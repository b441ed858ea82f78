/*
 * Gson maps these four fields to snake_case JSON keys; msg_id is numeric, while the sender and
 * recipient ids are strings.
 */
package app.message.body

import com.google.gson.annotations.SerializedName

data class ChatWidgetMessageBody(
    @SerializedName("body") val body: String,
    @SerializedName("msg_id") val msgId: Long,
    @SerializedName("recipient_id") val recipientId: String,
    @SerializedName("sender_id") val senderId: String
)
