package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.github.dhaval2404.imagepicker.ImagePicker
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

/**
 * A class that represents the open camera action
 * @property startForResult the launcher that is started with the intent built by the image picker
 */
class OpenCameraAction(
    private val context: Context,
    private val startForResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : () -> Unit {
    /**
     * Opens the camera to take a photo
     */
    override fun invoke() {
        // The cast throws ClassCastException unless the context passed in is an Activity.
        val activity: Activity = context as Activity
        val builder =
            ImagePicker.with(activity)
                .crop()
                .compress(2048)
                .maxResultSize(720, 1024)
                .cameraOnly()

        // The built intent is launched through startForResult, so the result comes back to its
        // callback.
        builder.createIntent { intent ->
            startForResult.launch(intent)
        }
    }
}
