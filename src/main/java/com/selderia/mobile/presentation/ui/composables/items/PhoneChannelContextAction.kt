/*
 * A callable action that uploads the recording through the settings view model, using the Context
 * it was built with.
 */
package com.selderia.mobile.presentation.ui.composables.items

import android.content.Context
import com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel

class PhoneChannelContextAction(
    private val context: Context,
    private val phoneChannelSettingsViewModel: PhoneChannelSettingsViewModel
) : () -> Unit {
    override fun invoke() {
        phoneChannelSettingsViewModel.uploadRecording(context)
    }
}
