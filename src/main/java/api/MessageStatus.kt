/*
 * Body for updateInteractionStatus, serialized as an object with a single status string.
 */
package api

data class MessageStatus(
    val status: String,
)
