/*
 * Fetches the user list, sorts it case-insensitively by display name, turns each user into an
 * IxleTiaUserDto and hands the list to the mention system; failures are only logged.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import com.selderia.mobile.data.network.Result
import app.ixletia.IxleTiaUserDto

internal suspend fun ConversationViewModel.getUsersList() {
    Log.d("ConversationVM", "getUsersList: ")
    val result = userRepository.getUsers()
    when (result) {
        is Result.Success -> {
            Log.d("ConversationVM", "getUsersList: Success")
            // Sorting happens before mapping, so the mention list keeps display-name order; a null
            // last name, first name or avatar becomes an empty string in the DTO.
            result.value
                .sortedWith(UserNameComparator())
                .map { ixleTiaUser ->
                    IxleTiaUserDto(
                        ixleTiaUser.lastName ?: "",
                        ixleTiaUser.firstName ?: "",
                        ixleTiaUser.userId,
                        ixleTiaUser.avatar ?: ""
                    )
                }
                .also {
                    Log.d("ConversationVM", "getUsersList: $it")
                    mentionSystem.setUsers(it)
                }
        }

        is Result.Failure -> {
            // On failure the mention system is not updated.
            Log.d("ConversationVM", "getUsersList: $result")
        }
    }
}
