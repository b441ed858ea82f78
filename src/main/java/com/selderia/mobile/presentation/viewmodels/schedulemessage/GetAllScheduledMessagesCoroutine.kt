/*
 * Collects scheduled messages into the view model: one channel's when channelId is set and not
 * "-1", otherwise those of every channel.
 */
package com.selderia.mobile.presentation.viewmodels.schedulemessage

internal suspend fun ScheduledMessagesViewModel.getAllScheduledMessagesCoroutine() {
    if (channelId != null && channelId != "-1") {
        val id = channelId ?: return
        // A null isContact is passed as false.
        getScheduledMessagesByIdUseCase(id, isContact = isContact == true).collect(
            ScheduledMessagesReloader(this)
        )
    } else {
        // Get All scheduled messages
        getAllScheduledMessagesUseCase().collect(ScheduledMessagesCollector(this))
    }

}
