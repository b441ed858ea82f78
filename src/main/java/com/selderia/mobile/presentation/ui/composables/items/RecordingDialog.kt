/*
 * Delegates directly to content with the view model, the activity-result launcher and the intent,
 * adding no layout or state of its own.
 */
package com.selderia.mobile.presentation.ui.composables.items

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel

/**
 * The record / play / upload dialog of a voicemail or greeting message: the phone-channel
 * settings dialog ([content]) under the name the phone channel screen calls.
 */
@Composable
fun RecordingDialog(
    model: PhoneChannelSettingsViewModel,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    intent: Intent,
) {
    // Arguments go positionally, so they must match the order of content's parameters.
    content(model, launcher, intent)
}
