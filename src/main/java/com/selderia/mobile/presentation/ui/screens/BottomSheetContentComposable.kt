/*
 * Wraps a transcription UI state so that calling the object composes a full-width
 * TranscriptionBottomSheet showing that state's transcription.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selderia.mobile.presentation.ui.composables.conversation.bottomsheet.TranscriptionBottomSheet

internal class BottomSheetContentComposable(
    private val state: InteractionUiState.TranscriptionState,
) {
    /**
     * As a composable operator, an instance can be called like a composable function.
     */
    @Composable
    operator fun invoke() {
        TranscriptionBottomSheet(
            modifier = Modifier.fillMaxWidth(),
            transcription = state.transcription,
        )
    }
}
