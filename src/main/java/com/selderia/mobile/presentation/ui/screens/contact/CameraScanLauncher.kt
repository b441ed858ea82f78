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
     * The context must be an Activity; any other Context throws a ClassCastException here.
     */
    override fun invoke() {
        // Configures the image picker for camera capture and hands the resulting intent to the launcher
        F4.a_2(context as Activity).apply {
            c = true
            a(2048)
            d = 720
            e = 1024
            // The picker is set to the camera source before the callback is attached, so the
            // launch uses these settings.
            a = G4.a_2.CAMERA
        }.c(IntentResultCallback(startForResult))
    }
}
