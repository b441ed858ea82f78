/*
 * Relays speech recognition events into the conversation view model: model readiness or speech
 * start clears the loading flag, results set speechText, and a saved audio file starts the
 * countdown.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat

import android.os.Bundle
import android.speech.SpeechRecognizer
import com.selderia.mobile.utils.stt.RecognitionCallback
import java.io.File

class TeamChatSttCallback(private val viewModel: TeamChatConversationViewModel) : RecognitionCallback {
    override fun onSpeechStarted() {
        viewModel.speechRecognitionLoading.value = false
    }
    override fun onAudioSaved(audioFile: File) {
        // Passes whatever speechText holds at this moment, so results delivered later are not
        // included.
        viewModel.startCountdown(audioFile, viewModel.speechText.value)
    }
    override fun onResults(results: Bundle) {
        val matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        // Keeps only the top match; with no matches the text becomes an empty string.
        viewModel.speechText.value = matches?.firstOrNull() ?: ""
    }

    override fun onModelReady() {
        viewModel.speechRecognitionLoading.value = false
    }
}
