/*
 * Gives a no-argument callback that opens the photo picker for images and videos; the picked Uri,
 * or null on cancel, reaches the launcher's result callback.
 */
package com.selderia.mobile.presentation.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class LaunchMediaPickerAction(
    private val pickMedia: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
) : () -> Unit {
    override fun invoke() {
        pickMedia.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
        )
    }
}
