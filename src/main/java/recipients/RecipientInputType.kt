package recipients

/**
 * How recipients of a new message are entered: as phone numbers or by contact tags.
 */
enum class RecipientInputType {
    NUMBERS,
    TAGS,
}
