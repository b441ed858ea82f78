package com.selderia.mobile.presentation.viewmodels.teamchat.rooms

/**
 * Does nothing when roomId is null, meaning a new room is being created rather than an existing
 * one edited.
 */
internal suspend fun CreateRoomViewModel.getExistingRoomParticipantsRoutine() {
    val id = roomId ?: return
    loadingState.value = true
    val participantsResource = roomRepository.getRoomParticipants(id)

    // Runs after getCurrentUserRoutine has set currentUserState; otherwise the creator check
    // compares against null.
    participantsResource.handleAsync(
        onSuccess = { participantsListData ->
            loadingState.value = false
            // Clear any previous state
            selectedParticipantsIdsState.clear()

            // adds each participant's id to the selected participants list
            val participantsList = participantsListData.value
            selectedParticipantsIdsState.addAll(participantsList.map { it.dataUserId })

            // Identify who the room creator is
            roomCreatorIdState.value = participantsList.find { it.isCreator }?.dataUserId
            // Check whether the current user is the room creator
            currentUserCreatorState.value = currentUserState.value?.dataUserId == roomCreatorIdState.value
        },
        onFailure = {
            loadingState.value = false
            emitNetworkError(it)
        }
    )
}
