/*
 * A callable action that resets the recording in the settings view model and then picks which
 * voice record dialog state to show.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.settings.VoiceRecordDialogState
import com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel

class DialogStateToggleAction(
    private val phoneChannelSettingsViewModel: PhoneChannelSettingsViewModel,
    private val dialogState: MutableState<VoiceRecordDialogState>
) : () -> Unit {
    override fun invoke() {
        phoneChannelSettingsViewModel.resetRecording()
        // The URL check runs after the reset: PLAY_REMOTE_FILE if a custom message URL exists,
        // otherwise RECORD.
        dialogState.value =
            if (phoneChannelSettingsViewModel.hasCustomMessageUrl()) VoiceRecordDialogState.PLAY_REMOTE_FILE else VoiceRecordDialogState.RECORD
    }
}
