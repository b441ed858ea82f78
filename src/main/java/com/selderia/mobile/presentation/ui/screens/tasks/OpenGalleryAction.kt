/*
 * Opens the image picker limited to the gallery, with cropping and compression. The picker's
 * Intent is handed to the activity-result launcher through LaunchIntentAction.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.github.dhaval2404.imagepicker.ImagePicker

class OpenGalleryAction(
    private val context: Context,
    private val startForResult: ManagedActivityResultLauncher<Intent, ActivityResult>
) : () -> Unit {
    
    override fun invoke() {
        // The cast requires context to be an Activity; any other Context throws
        // ClassCastException.
        ImagePicker.Builder(context as Activity)
            .crop()
            .compress(2048)
            .maxResultSize(720, 1024)
            .galleryOnly()
            .createIntent(LaunchIntentAction(startForResult))
    }
}
