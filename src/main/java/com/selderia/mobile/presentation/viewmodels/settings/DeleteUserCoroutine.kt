/*
 * Deletes a user through the repository, then reloads all users on success or sends an error event
 * on failure.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import com.selderia.mobile.data.network.Result

internal suspend fun ManageUsersViewModel.deleteUserCoroutine(userId: String) {
    val response = userRepository.deleteUser(userId)
    when (response) {
        is Result.Success -> {
            loadAllUsers()
        }

        is Result.Failure -> {
            // Error code 400 maps to the self-deletion message, and any other code gets the
            // generic one.
            if (response.errorCode == 400) {
                eventChannel.send(SettingsEvent.Error("You can not delete yourself"))
            } else {
                eventChannel.send(SettingsEvent.Error("Couldn't delete user"))
            }
        }
    }
}
