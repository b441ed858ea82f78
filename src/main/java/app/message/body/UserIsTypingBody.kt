/*
 * Gson payload carrying a channel_id string and an is_typing boolean flag.
 */
package app.message.body

import com.google.gson.annotations.SerializedName

data class UserIsTypingBody(
    @SerializedName("channel_id") val channelId: String,
    @SerializedName("is_typing") val isTyping: Boolean
)
