/*
 * Lists the three block states a contact can be in.
 */
package contact.dto

enum class BlockedStatus ( private val value: String) {

    BLOCKED("blocked"),
    UNBLOCKED("unblocked"),
    IN_PROGRESS("in_progress")

}
