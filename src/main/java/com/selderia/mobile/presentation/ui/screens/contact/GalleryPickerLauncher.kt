/*
 * When invoked, starts a gallery image pick. It configures an ImagePickerBuilder for cropping, a
 * 2048 KB limit and 720 by 1024 bounds, then hands the picker's intent to the result launcher.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import imagepicker.ImagePickerBuilder
import imagepicker.ImageProviderType
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
internal class GalleryPickerLauncher(
    private val context: Context,
    private val startForResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : () -> Unit {
    override fun invoke() {
        // context must be an Activity, because any other Context makes this cast throw.
        val imagePickerBuilder = ImagePickerBuilder(context as Activity)
        imagePickerBuilder.crop = true
        imagePickerBuilder.setImageMaxSizeKb(2048)
        imagePickerBuilder.customMaxWidth = 720
        imagePickerBuilder.customMaxHeight = 1024
        imagePickerBuilder.imageProvider = ImageProviderType.GALLERY
        // The callback receives the picker's intent and launches it through startForResult.
        imagePickerBuilder.pickImage(IntentLauncherCallback(startForResult))
    }
}
