/*
 * Socket event saying whether a user is typing in a tenant's channel; Gson maps its snake_case
 * JSON keys to these properties.
 */
package chat.recent

import app.notification.SocketInternalNotificationUser
import com.google.gson.annotations.SerializedName

data class MessageTypingSocketEvent(
    @SerializedName("channel_id")
    val channelId: String,
    @SerializedName("is_typing")
    val isTyping: Boolean,
    @SerializedName("tenant_id")
    val tenantId: String,
    @SerializedName("user")
    val user: SocketInternalNotificationUser
)
