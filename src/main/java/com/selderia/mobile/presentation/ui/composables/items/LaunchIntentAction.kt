package com.selderia.mobile.presentation.ui.composables.items

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

internal class LaunchIntentAction(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val intent: Intent,
) : () -> Unit {
    override fun invoke() = launcher.launch(intent)
}
