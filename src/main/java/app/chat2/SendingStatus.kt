/*
 * Enum of delivery states, declared in the order SENDING, SENT, ERROR.
 */
package app.chat2

/**
 * Delivery state of a team-chat message written on this device: being sent, sent, or failed.
 */
enum class SendingStatus {
    SENDING,
    SENT,
    ERROR,
}
