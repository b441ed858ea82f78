/*
 * Gson payload with a numeric msg_id, page and recipient id strings, a body under its own name,
 * and a media_urls list.
 */
package app.message.body

import com.google.gson.annotations.SerializedName

data class WhatsAppMessageBody (
    @SerializedName("msg_id") val msgId: Long,
    @SerializedName("page_id") val pageId: String,
    @SerializedName("recipient_id") val recipientId: String,
    val body: String,
    @SerializedName("media_urls") val mediaUrls: List<String>
)
