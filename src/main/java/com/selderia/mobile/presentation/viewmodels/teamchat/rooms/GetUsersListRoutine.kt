/*
 * Collects the users flow and, on each successful result, replaces usersState with every user
 * except the one matching currentUser's dataUserId; failures are only logged.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat.rooms

import android.util.Log
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CreateRoomViewModel.getUsersListRoutine() {
    // collectLatest cancels the handling of an older list once a newer one arrives.
    usersListUseCase().collectLatest {
        it.handle(
            onSuccess = { usersResult ->
                usersState.clear()
                // adds filtered users list to state
                val filteredUsersList = usersResult.value.filter { user ->
                    user.dataUserId != currentUser.value?.dataUserId
                }
                usersState.addAll(filteredUsersList)
            },
            onFailure = { failure ->
                Log.e("CreateRoomViewModel", "getUsersList: Failure Resource $failure")
            }
        )
    }
}
