/*
 * Opens a gallery-only image picker with cropping, a 2 * 1024 compress setting and a 720 by 1024
 * maximum result size. It then launches the intent that the picker builds.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

class OpenGalleryPickerAction(
    private val context: android.content.Context,
    private val pickImageLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : () -> Unit {
    override fun invoke() {
        // The context must be an Activity. Any other Context makes this cast throw
        // ClassCastException.
        val builder = com.github.dhaval2404.imagepicker.ImagePicker.with(context as android.app.Activity)
            .crop()
            .compress(2 * 1024)
            .maxResultSize(720, 1024)
            .galleryOnly()
        builder.createIntent(LaunchIntentHandler(pickImageLauncher))
    }
}
