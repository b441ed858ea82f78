package com.selderia.mobile.presentation.ui.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.github.dhaval2404.imagepicker.ImagePicker

class CameraLaunchAction(
    private val context: Context,
    private val startForResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : () -> Unit {
    override fun invoke() {
        // The context must be an Activity, or the cast throws ClassCastException.
        ImagePicker.with(context as Activity)
            .crop()
            .compress(2048)
            .maxResultSize(720, 1024)
            .cameraOnly()
            .createIntent(LaunchIntentForResultAction(startForResult))
    }
}
