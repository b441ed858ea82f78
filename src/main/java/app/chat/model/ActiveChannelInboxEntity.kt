/*
 * Holds one active channel's inbox row and converts it with toInbox into the inbox layer's
 * ActiveChannelInbox, passing every field across unchanged and in declaration order.
 */
package app.chat.model

import app.inbox.ActiveChannelInbox
import app.model.ChannelType
import java.time.LocalDateTime

data class ActiveChannelInboxEntity(val channelId: String, val channelName: String, val displayText: String, val channelType: ChannelType, val channelValue: String, val createdDt: LocalDateTime, val tenantId: String, val unreadCount: Int) {
    fun toInbox(): ActiveChannelInbox {
        return ActiveChannelInbox(this.channelId, this.channelName, this.displayText, this.channelType, this.channelValue, this.createdDt, this.tenantId, this.unreadCount)
    }
}
