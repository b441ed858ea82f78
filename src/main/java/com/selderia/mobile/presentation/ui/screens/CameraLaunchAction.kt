/*
 * Sets up the image picker for a cropped camera capture and starts its intent through the given
 * result launcher, so the captured image arrives in that launcher's callback.
 */
package com.selderia.mobile.presentation.ui.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import imagepicker.ImagePickerBuilder
import imagepicker.ImageProviderType

internal class CameraLaunchAction(
    private val context: Context,
    private val startForResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : () -> Unit {
    override fun invoke() {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException before anything is launched.
        val builder = ImagePickerBuilder(context as Activity).apply {
            crop = true
            setImageMaxSizeKb(2048)
            maxWidth = 720
            maxHeight = 1024
            imageProvider = ImageProviderType.CAMERA
        }
        LaunchIntentForResultAction(startForResult).invoke(builder.createIntent())
    }
}
