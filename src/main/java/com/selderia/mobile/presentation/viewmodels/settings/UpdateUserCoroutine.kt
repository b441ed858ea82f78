/*
 * Sends the form's first name, family name and role to userRepository.updateUser for the given id,
 * with the loading flag set during the call.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import com.selderia.mobile.data.network.Result

suspend fun AddUsersViewModel.updateUser(userId: String) {
    isLoadingState.value = true
    when (
        val updateResult = userRepository.updateUser(
            id = userId,
            firstName = firstNameState.value,
            familyName = familyNameState.value,
            role = roleState.value.value
        )
    ) {
        is Result.Success -> {
            // Loading is cleared in both branches before the outcome is reported.
            isLoadingState.value = false
            eventChannel.send(SettingsEvent.UserUpdated)
        }

        is Result.Failure -> {
            isLoadingState.value = false
            // The raw errorBody is passed on to postCreateResult.
            postCreateResult(updateResult.errorBody)
        }
    }
}
