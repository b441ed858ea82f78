package com.selderia.mobile.presentation.ui.composables.items

import android.content.Context
import A.p0_2
import com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.settings.StopRecording
import e0.c_2
import U9.b
import x.N_2

internal class RecordingStartAction(
    private val viewModel: PhoneChannelSettingsViewModel,
    private val context: Context,
) : suspend N_2.(c_2) -> Unit {
    override suspend fun invoke(
        scope: N_2,
        offset: c_2,
    ) {
        try {
            viewModel.startRecording(context)
            // Suspends until the press is released or cancelled.
            scope.v0()
        } finally {
            p0_2.v(viewModel).b(block = StopRecording(viewModel, null))
            viewModel.isPlaying.value = false
        }
    }
}
