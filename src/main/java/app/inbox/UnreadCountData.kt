/*
 * Pairs one channel id with that channel's unread count.
 */
package app.inbox

public data class UnreadCountData(
    val channelId: String,
    val unreadCount: Int,
)
