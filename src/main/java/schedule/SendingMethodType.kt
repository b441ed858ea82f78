package schedule

/** How a new (bulk) message is addressed: to typed numbers or to every contact with given tags. */
enum class SendingMethodType {
    NUMBERS,
    TAGS
}
