/*
 * Loads the current user into currentUserState, then adds currentUser's userId, if any, to
 * selectedParticipantsIdsState.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat.rooms

internal suspend fun CreateRoomViewModel.getCurrentUserRoutine() {
    val user = usersRepository.getCurrentUser()
    currentUserState.value = user
    // add currently logged-in user to selected participants
    val currentUserValue = currentUser.value
    currentUserValue?.userId?.let { selectedParticipantsIdsState.add(it) }
}
