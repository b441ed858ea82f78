package app.inbox

import app.chat.model.ActiveChannelInboxEntity
import app.model.ChannelType
import java.time.LocalDateTime

data class ActiveChannelInbox(
    val channelId: String,
    val channelName: String,
    val displayText: String,
    val channelType: ChannelType,
    val channelValue: String,
    val createdDt: LocalDateTime,
    val tenantId: String,
    val unreadCount: Int,
) {
    /**
     * Copies all eight fields one to one, so any field added here must also be added to the
     * entity.
     */
    fun toDto(): ActiveChannelInboxEntity {
        return ActiveChannelInboxEntity(
            channelId = channelId,
            channelName = channelName,
            channelType = channelType,
            channelValue = channelValue,
            createdDt = createdDt,
            tenantId = tenantId,
            unreadCount = unreadCount,
            displayText = displayText
        )
    }
}
