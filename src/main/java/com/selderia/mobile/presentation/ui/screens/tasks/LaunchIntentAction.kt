/*
 * Adapts an activity-result launcher into an Intent callback, so code that builds an Intent can
 * start it and have the result go to the launcher's handler.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

class LaunchIntentAction(
    private val startForResult: ManagedActivityResultLauncher<Intent, ActivityResult>
) : (Intent) -> Unit {
    
    override fun invoke(intent: Intent) {
        this.startForResult.launch(intent)
    }
}
