/*
 * After an avatar deletion succeeds, this stops loading and empties the avatar state.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

internal suspend fun deleteContactPictureSuccess(model: AddContactViewModel) {
    model.isLoadingState.value = false
    model.avatarState.value = ""
}
