/*
 * Fills the profile form from the locally stored user first, then overwrites it with the server
 * profile when that request succeeds. Each source sets both the displayed and the editable value
 * of the name and email fields, and replaces the channel list rather than appending to it.
 */
package com.selderia.mobile.presentation.viewmodels

import android.util.Log
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.flow.first

suspend fun ProfileViewModel.setInitialInput() {
    userRepository.getLocalUser()?.let { user ->
        Log.d("ProfileVM", "Preferences User value: $user")
        userState.value = user
        firstNameState.value = user.firstName
        firstNameInputState.value = user.firstName
        lastNameState.value = user.lastName
        lastNameInputState.value = user.lastName
        emailState.value = user.email
        emailInputState.value = user.email
        avatarState.value = user.avatar
        // Cleared first so that a null channel list leaves the list empty instead of stale.
        channelsState.clear()
        user.channels?.let { channelsState.addAll(it) }
    }
    // A missing business name becomes an empty string.
    businessNameState.value = userRepository.businessNameFlow().first().orEmpty()
    val myProfile = userRepository.getMyProfile()
    Log.d("ProfileVM", "API User value: $myProfile")
    // On failure, the locally loaded values stay in place.
    if (myProfile is Result.Success) {
        myProfile.value.user?.let { user ->
            userState.value = user
            firstNameState.value = user.firstName
            firstNameInputState.value = user.firstName
            lastNameState.value = user.lastName
            lastNameInputState.value = user.lastName
            emailState.value = user.email
            emailInputState.value = user.email
            avatarState.value = user.avatar
            channelsState.clear()
            user.channels?.let { channelsState.addAll(it) }
        }
        businessNameState.value = myProfile.value.businessName

    }
}
