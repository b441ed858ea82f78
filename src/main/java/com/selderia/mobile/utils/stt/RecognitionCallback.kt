package com.selderia.mobile.utils.stt

import android.os.Bundle
import java.io.File

/**
 * Events of a speech-recognition session run by VoskRecognitionService: the recognizer is ready,
 * speech began, the recognized text arrived (a SpeechRecognizer results bundle, candidates under
 * SpeechRecognizer.RESULTS_RECOGNITION) and the recorded audio was saved.
 */
interface RecognitionCallback {
    fun onModelReady()
    fun onSpeechStarted()
    fun onResults(results: Bundle)
    fun onAudioSaved(audioFile: File)

    /** A recognition error (SpeechRecognizer.ERROR_* code); ignored unless overridden. */
    fun onError(error: Int) {}
}
