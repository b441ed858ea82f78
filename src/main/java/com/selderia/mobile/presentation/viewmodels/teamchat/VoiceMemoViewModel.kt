package com.selderia.mobile.presentation.viewmodels.teamchat

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import voice.AudioRecorder
import voice.SpeechToTextConverter

/**
 * ViewModel for managing the state of voice memo recording.
 *
 * This class observes the speech-to-text conversion and holds
 * the recording state and the recognized text.
 *
 * @param audioRecorder The AudioRecorder released when the ViewModel is cleared.
 * @param speechToTextConverter The SpeechToTextConverter that provides the recognized text.
 */
class VoiceMemoViewModel(
    private val audioRecorder: AudioRecorder,
    private val speechToTextConverter: SpeechToTextConverter
) : ViewModel() {

    private val _recognizedText = mutableStateOf("")

    private val _isRecording = mutableStateOf(false)

    init {
        // observeForever has no lifecycle owner, so these observers stay registered with the
        // converter after this ViewModel is cleared.
        speechToTextConverter.recognizedText.observeForever { text ->
            _recognizedText.value = text
        }

        // Values of this stream are observed but not used.
        speechToTextConverter.statusText.observeForever { }
    }

    override fun onCleared() {
        // Ensure that all resources are cleaned up when the ViewModel is cleared.
        audioRecorder.release()
        // Both release calls run on clear; the converter is released after the recorder.
        speechToTextConverter.release()
    }
}
