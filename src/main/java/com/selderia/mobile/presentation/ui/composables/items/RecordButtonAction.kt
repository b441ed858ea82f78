package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.settings.VoiceRecordDialogState
internal class RecordButtonAction(
    private val viewModel: PhoneChannelSettingsViewModel,
    private val dialogState: MutableState<VoiceRecordDialogState>,
) : () -> Unit {
    override fun invoke() {
        viewModel.resetRecording()
        dialogState.value = VoiceRecordDialogState.RECORD
    }
}
