package schedule

/**
 * Which "outside the 24-hour reply window" warning the conversation shows for Messenger and
 * Instagram: none, a banner in the conversation, or a notice in the footer.
 */
enum class Show24HoursErrorState {
    NONE,
    SHOW_FACEBOOK_IN_CONVERSATION,
    SHOW_INSTAGRAM_IN_CONVERSATION,
    SHOW_FACEBOOK_IN_CONVERSATION_FOOTER,
    SHOW_INSTAGRAM_IN_CONVERSATION_FOOTER
}
