/*
 * Wraps the photo-picker launcher as a plain () -> Unit so it can serve as a sheet item's action.
 * Each call opens the system picker limited to images, and the chosen URI returns to the
 * launcher's callback.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class PickMediaLauncher(
    private val pickMedia: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
) : () -> Unit {
    override fun invoke() {
        val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        pickMedia.launch(request)
    }
}
