/*
 * Adapts a result launcher to an (Intent) -> Unit function, so ImagePickerBuilder.pickImage can
 * launch its intent for a result.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
internal class IntentLauncherCallback(
    private val startForResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        startForResult.launch(intent)
    }
}
