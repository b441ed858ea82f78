/*
 * Wraps an activity-result launcher as an Intent callback; each invoke launches the intent, and
 * its result goes to the launcher's own handler.
 */
package com.selderia.mobile.presentation.ui.screens

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

class LaunchIntentForResultAction(private val startForResult: ManagedActivityResultLauncher<Intent, ActivityResult>) : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) = startForResult.launch(intent)
}
