/*
 * Tells log entries apart from comments in an activity list.
 */
package app.activity

enum class ActivityType {
    LOG,
    COMMENT,
}
