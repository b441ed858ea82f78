package api

import app.chat.MessageStatus

/**
 * Body of PUT internal-comm/{interactionId}/status: the new status and the user it is shown to.
 */
data class InteractionStatusRequest(
    val status: MessageStatus,
    val destination_user: String,
)
