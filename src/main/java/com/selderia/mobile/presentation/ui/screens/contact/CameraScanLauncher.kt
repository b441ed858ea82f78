/*
 * Starts a cropped camera capture through the image picker library and bounds the picture's file
 * size and pixel dimensions before its result reaches the launcher.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

internal class CameraScanLauncher(
    private val context: Context,
    private val startForResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : () -> Unit {
    /**
     * The context must be an Activity, because it is cast directly; any other context type throws
     * ClassCastException here.
     */
    override fun invoke() {
        // Configures the image picker for camera capture and hands the resulting intent to the launcher
        imagepicker.ImagePickerBuilder(context as Activity).apply {
            crop = true
            setImageMaxSizeKb(2048)
            maxWidth = 720
            maxHeight = 1024
            imageProvider = imagepicker.ImageProviderType.CAMERA
        }.pickImage(IntentResultCallback(startForResult))
    }
}
