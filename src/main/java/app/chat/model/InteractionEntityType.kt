/*
 * Each received kind except TASK has a SENT_ counterpart for rows written here.
 */
package app.chat.model

/**
 * Kind of a stored team-chat row: received text, file, voice memo or task, or one sent from this
 * device.
 */
enum class InteractionEntityType {
    TEXT,
    FILE,
    VOICE_MEMO,
    TASK,
    SENT_TEXT,
    SENT_FILE,
    SENT_VOICE_MEMO,
}
