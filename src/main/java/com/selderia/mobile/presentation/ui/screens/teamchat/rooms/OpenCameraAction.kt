package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import android.app.Activity
import android.content.Context
import android.content.Intent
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
            F4.a_2(activity).apply {
                // The builder's fields are configured before the intent is built; their meaning is
                // left to F4.a_2.
                c = true
                a(2048)
                d = 720
                e = 1024
                a = G4.a_2.CAMERA
            }

        // The built intent is launched through startForResult, so the result comes back to its
        // callback.
        builder.c { intent ->
            startForResult.launch(intent)
        }
    }
}
