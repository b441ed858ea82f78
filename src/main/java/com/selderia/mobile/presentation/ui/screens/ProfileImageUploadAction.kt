/*
 * Sends the image URI held in the shared state to the profile update, reading it at each
 * invocation so the latest selection is used, even when it is null.
 */
package com.selderia.mobile.presentation.ui.screens

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.ProfileViewModel

class ProfileImageUploadAction(private val profileViewModel: ProfileViewModel, private val imageUri: MutableState<Uri?>) : () -> Unit {
    override fun invoke() {
        profileViewModel.updateProfile(imageUri.value)
    }

}
