/*
 * Groups per-channel unread counts with a total that is stored as given, not summed from the list;
 * EmptyInboxes has no entries and a zero total.
 */
package app.inbox

public data class InboxesUnreadCountData(
    val inboxesUnreadCount: List<UnreadCountData>,
    val totalUnreadCount: Int,
) {
    companion object {
        val EmptyInboxes: InboxesUnreadCountData = InboxesUnreadCountData(
            inboxesUnreadCount = listOf(),
            totalUnreadCount = 0
        )
    }
}
