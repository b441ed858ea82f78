package com.selderia.mobile.presentation.ui.screens

/** Shows the transcription lines of an interaction (none when it has no transcription). */
@androidx.compose.runtime.Composable
internal fun TranscriptionBottomSheet(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    transcription: List<transcription.TranscriptionEntry>?,
) = com.selderia.mobile.presentation.ui.composables.conversation.bottomsheet.TranscriptionBottomSheet(
    modifier = modifier,
    transcriptionDataList = transcription.orEmpty(),
)

