package models

/**
 * Where a snippet stands between the list on screen and the server: saved, or an add/edit/delete
 * still running or failed.
 */
enum class MemberChangeType {
    ADDED,
    ADDING_IN_PROGRESS,
    ADDING_FAILED,
    EDITING_IN_PROGRESS,
    EDITING_FAILED,
    DELETING_IN_PROGRESS,
    DELETING_FAILED,
}
