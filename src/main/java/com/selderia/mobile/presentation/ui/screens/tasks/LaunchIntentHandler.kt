/*
 * Starts the picker-built intent through the result launcher, whose callback then receives the
 * activity result.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

class LaunchIntentHandler(private val pickImageLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) :
    (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        pickImageLauncher.launch(intent)
    }
}
