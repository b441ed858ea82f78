package inbox

/**
 * Unread message counts: the total over all inboxes and the count of each inbox.
 */
data class MessagesCountData(
    val totalCount: Int,
    val messagesCounts: List<InboxMessagesCount>,
) {
    /** The total unread count. */
    val count: Int
        get() = totalCount

    /** Unread count of one inbox. */
    data class InboxMessagesCount(
        val inboxId: String,
        val count: Int,
    )

    companion object {
        fun default(): MessagesCountData = MessagesCountData(0, emptyList())
    }
}
