package com.selderia.mobile.presentation.ui.screens.tasks

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

class OpenGalleryPickerAction(
    private val context: android.content.Context,
    private val pickImageLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException if the context is not an Activity.
        val builder = F4.a_2(context as android.app.Activity)
        builder.c = true
        builder.a(2 * 1024)
        builder.d = 720
        builder.e = 1024
        builder.a = G4.a_2.GALLERY
        // The builder's intent is handed to the launcher, so the image result arrives through
        // pickImageLauncher.
        builder.c(LaunchIntentHandler(pickImageLauncher))
    }
}
