/*
 * Handles a request to delete the profile picture. A locally chosen bitmap and its uri are
 * cleared, and if the view model still holds a non-blank avatar, the delete confirmation dialog
 * opens.
 */
package com.selderia.mobile.presentation.ui.screens

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.ProfileViewModel

class ProfilePictureDeleteAction(
    private val bitmap: MutableState<Bitmap?>,
    private val profileViewModel: ProfileViewModel,
    private val dialogState: MutableState<ProfileDialogState>,
    private val imageUri: MutableState<Uri?>,
) : () -> Unit {
    override fun invoke() {
        // Both steps can run: with a picked bitmap and a stored avatar, the local picture is
        // dropped and the dialog still opens.
        bitmap.value?.let {
            imageUri.value = null
            bitmap.value = null
        }
        if (!profileViewModel.avatarState.value.isBlank()) {
            dialogState.value = ProfileDialogState.DELETE_PROFILE_PICTURE
        }
    }
}
