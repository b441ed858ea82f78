package app.chat.model

import app.chat.inbox.Inbox
import app.model.ChannelType
import java.time.LocalDateTime

/**
 * Holds the same fields as Inbox, in the same order, so toInbox copies them one to one.
 */
data class ActiveChannelInboxEntity(val channelId: String, val channelName: String, val displayText: String, val channelType: ChannelType, val channelValue: String, val createdDt: LocalDateTime, val tenantId: String, val unreadCount: Int) {
    fun toInbox(): Inbox {
        return Inbox(this.channelId, this.channelName, this.displayText, this.channelType, this.channelValue, this.createdDt, this.tenantId, this.unreadCount)
    }
}
