/*
 * Behaves the same as IntentLauncherCallback: each invoke launches the given intent through
 * startForResult, whose result reaches the launcher's callback.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
internal class IntentResultCallback(
    private val startForResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        startForResult.launch(intent)
    }
}
