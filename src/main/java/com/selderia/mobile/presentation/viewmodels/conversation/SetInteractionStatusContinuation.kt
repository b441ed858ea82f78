/*
 * Sets an interaction's status on the server and refreshes the inboxes once the change succeeds.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import app.chat.MessageStatus
import com.selderia.mobile.data.network.Result
import app.interaction.Interaction

/**
 * Body of the coroutine launched by `ConversationViewModel.setInteractionStatus`.
 */
internal suspend fun ConversationViewModel.setInteractionStatusContinuation(
    interaction: Interaction,
    status: MessageStatus,
) {
    // A contact conversation sends its id as userId and "-1" as channelId; any other sends "-1" as
    // userId and unclassifiedChannelId, or "-1" when that is null.
    val result =
        messageRepository.setMessageStatus(
            interactionID = interaction.id,
            status = status,
            userId = if (type == "contacts") id else "-1",
            channelId = if (type == "contacts") "-1" else unclassifiedChannelId ?: "-1",
        )
    if (result is Result.Success<*>) {
        inboxesRepository.refreshInboxes()
    }
}
