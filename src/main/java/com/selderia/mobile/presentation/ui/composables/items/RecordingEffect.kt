package com.selderia.mobile.presentation.ui.composables.items

import android.content.Context
import com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel
import p0.v_2
import x.b0_2

// Pointer input block: recording runs while the pointer is pressed.
internal class RecordingEffect(
    private val viewModel: PhoneChannelSettingsViewModel,
    private val context: Context,
) : suspend v_2.() -> Unit {
    override suspend fun invoke(scope: v_2) {
        b0_2.e(scope, null, RecordingStartAction(viewModel, context), null)
    }
}
