/*
 * Each running state (CREATING, EDITING, CANCELING) has a FAILED_ counterpart; CREATED means
 * saved.
 */
package app.schedule

/**
 * State of a scheduled message in the list: saved on the server, or a create/edit/cancel still
 * running or failed.
 */
enum class MessageStatus {
    CREATED,
    CREATING,
    EDITING,
    CANCELING,
    FAILED_CREATING,
    FAILED_EDITING,
    FAILED_CANCELING,
}
