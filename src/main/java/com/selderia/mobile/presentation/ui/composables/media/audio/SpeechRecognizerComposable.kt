/*
 * Adapts speech-recognition state to a 64 dp RecordButton, which shows as recording while
 * listening and is disabled while loading or when not enabled. Its start and stop actions forward
 * to the two callbacks.
 */
package com.selderia.mobile.presentation.ui.composables.media.audio

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SpeechRecognizerComposable(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    isLoading: Boolean,
    isListening: Boolean,
    onStartSpeechRecognizer: () -> Unit,
    onSpeechRecognizerFinished: () -> Unit
) {
    RecordButton(
        modifier = modifier,
        size = 64.dp,
        isRecording = isListening,
        enabled = (enabled && !isLoading),
        isLoading = isLoading,
        startRecording = {
            onStartSpeechRecognizer()
        },
        stopRecording = {
            onSpeechRecognizerFinished()
        }
    )
}
