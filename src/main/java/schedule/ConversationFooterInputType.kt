package schedule

/** What the conversation footer's input writes: a message to the contact or an inline note. */
enum class ConversationFooterInputType {
    MESSAGE,
    INLINE_NOTE
}
