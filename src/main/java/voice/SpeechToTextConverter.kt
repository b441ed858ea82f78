/*
 * Wraps the platform SpeechRecognizer behind two LiveData streams. startListening creates one
 * recognizer lazily, attaches the shared listener to it and starts a free-form session with
 * partial results on. The listener turns each callback into a status string or, for results and
 * partial results, into the first candidate of the list. Every call that touches the recognizer is
 * posted to mainHandler, so the calls run in the order they were made, and LiveData.value is set
 * there, as setValue requires. After release, the next startListening builds a fresh recognizer.
 */
package voice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Speech to text with the platform recognizer: recognizedText carries the best candidate of each
 * result (partial results included), statusText the recognizer's state.
 */
class SpeechToTextConverter(private val context: Context) {
    private val _recognizedText = MutableLiveData<String>()
    val recognizedText: LiveData<String> get() = _recognizedText

    private val _statusText = MutableLiveData<String>()
    val statusText: LiveData<String> get() = _statusText

    /**
     * All recognizer work goes through this handler, which keeps startListening, stopListening and
     * release in call order.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Null until the first startListening and again after release; it is only read or written
     * inside posted blocks.
     */
    private var recognizer: SpeechRecognizer? = null

    /** Starts listening (on the main thread, as the recognizer requires). */
    fun startListening() {
        mainHandler.post {
            // With no recognition service, only statusText changes and no recognizer is created.
            if (!SpeechRecognizer.isRecognitionAvailable(context)) {
                _statusText.value = "unavailable"
                return@post
            }
            // Reuses the existing recognizer, so the listener is attached once, when the
            // recognizer is created.
            val current = recognizer ?: SpeechRecognizer.createSpeechRecognizer(context).also {
                it.setRecognitionListener(listener)
                recognizer = it
            }
            current.startListening(
                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    // With partial results on, onPartialResults fires, so recognizedText can
                    // change several times before the final result.
                    putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
                }
            )
        }
    }

    fun stopListening() {
        mainHandler.post { recognizer?.stopListening() }
    }

    /** Frees the recognizer. */
    fun release() {
        mainHandler.post {
            recognizer?.destroy()
            recognizer = null
        }
    }

    /**
     * Declared after the functions, but it is only read inside posted blocks, which run after
     * construction has finished.
     */
    private val listener = object : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) { _statusText.value = "ready" }
        override fun onBeginningOfSpeech() { _statusText.value = "listening" }
        override fun onRmsChanged(rmsdB: Float) {}
        override fun onBufferReceived(buffer: ByteArray?) {}
        override fun onEndOfSpeech() { _statusText.value = "processing" }
        // The platform's numeric code is shown as it comes, after the word error.
        override fun onError(error: Int) { _statusText.value = "error $error" }
        override fun onResults(results: Bundle?) {
            // A result without candidates leaves recognizedText unchanged, while the status still
            // becomes done.
            bestOf(results)?.let { _recognizedText.value = it }
            _statusText.value = "done"
        }
        override fun onPartialResults(partialResults: Bundle?) {
            bestOf(partialResults)?.let { _recognizedText.value = it }
        }
        override fun onEvent(eventType: Int, params: Bundle?) {}
    }

    /**
     * Null when the bundle is null, the list is missing or empty, or its first entry is null.
     */
    private fun bestOf(results: Bundle?): String? =
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
}
