package com.selderia.mobile.presentation.ui.composables.items

import android.content.Context
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.settings.StopRecording
import kotlinx.coroutines.launch

internal class RecordingStartAction(
    private val viewModel: PhoneChannelSettingsViewModel,
    private val context: Context,
) {
    suspend operator fun invoke(
        scope: PressGestureScope,
        offset: Offset,
    ) {
        try {
            viewModel.startRecording(context)
            // Suspends until the press is released or cancelled.
            scope.tryAwaitRelease()
        } finally {
            viewModel.viewModelScope.launch { StopRecording(viewModel)() }
            viewModel.isPlaying.value = false
        }
    }
}
