package com.selderia.mobile.presentation.ui.composables.items

import com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.settings.RecordingDialogState
import O.i0_2

internal class RecordButtonAction(
    private val viewModel: PhoneChannelSettingsViewModel,
    private val dialogState: i0_2<RecordingDialogState>,
) : () -> Unit {
    override fun invoke() {
        viewModel.resetRecording()
        dialogState.value = RecordingDialogState.RECORD
    }
}
