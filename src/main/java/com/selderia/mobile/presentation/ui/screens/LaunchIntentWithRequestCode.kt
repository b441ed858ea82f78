/*
 * Launches an intent through the given activity result launcher after putting a request_code extra
 * of 122 on it.
 */
package com.selderia.mobile.presentation.ui.screens

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

internal class LaunchIntentWithRequestCode(
    private val startForResult: ManagedActivityResultLauncher<Intent, ActivityResult>
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // putExtra changes the caller's own Intent object, so the extra stays on it.
        intent.putExtra("request_code", 122)
        startForResult.launch(intent)
    }
}
