/*
 * Lets the image picker's intent callback start the camera through the caller's result launcher,
 * so the capture result returns to the caller's registered callback.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

// Launches the camera intent built by the image picker.
internal class CameraIntentLauncher(
    private val cameraImageActivity: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        cameraImageActivity.launch(intent)
    }
}
