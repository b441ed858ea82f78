package com.selderia.mobile.presentation.ui.composables.items

import com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel

internal class ShowDialogAction(
    private val viewModel: PhoneChannelSettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.showDeleteRecordingConfirmationDialog.value = true
    }
}
