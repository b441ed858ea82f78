/*
 * Publishes the room whose roomId equals teammateId from each rooms list, or null when no room
 * matches.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat

import app.chat.model.RoomEntity

/**
 * Handler for the rooms list.
 */
internal class RoomMatchCollector(
    private val viewModel: TeamChatConversationViewModel
) : suspend (List<RoomEntity>) -> Unit {
    override suspend fun invoke(value: List<RoomEntity>) {
        viewModel.room.value = value.firstOrNull {
            it.roomId == viewModel.teammateId
        }
    }
}
