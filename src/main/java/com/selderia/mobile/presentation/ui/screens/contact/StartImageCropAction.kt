/*
 * Click action that opens an image picker with cropping enabled, a 2048 KB size limit and a 720 by
 * 1024 pixel bound. It sends the picker's Intent through LaunchIntentHandler to the
 * activity-result launcher.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import imagepicker.ImagePickerBuilder
import kotlin.jvm.internal.Lambda

internal class StartImageCropAction(
    private val context: Context,
    private val startForResult: ManagedActivityResultLauncher<Intent, ActivityResult>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        ImagePickerBuilder(context as Activity).apply {
            crop = true
            setImageMaxSizeKb(2048)
            maxWidth = 720
            maxHeight = 1024
            pickImage(LaunchIntentHandler(startForResult))
        }
    }
}
