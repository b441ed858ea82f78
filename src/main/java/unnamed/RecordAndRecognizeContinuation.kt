/*
 * Records microphone audio on the IO dispatcher, copies each buffer to a temporary raw file and
 * feeds it to the recognizer. Results go to the VoskRecognitionService on the main thread. If the
 * recorder stays stopped after startRecording, it reports an IOException and does nothing else.
 * Otherwise the loop runs until cancellation or a read error. The finally block then closes the
 * file, stops the recorder and delivers the final result.
 */
package unnamed

import android.media.AudioRecord
import com.selderia.mobile.utils.stt.VoskRecognitionService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException

// Helper function to encapsulate continuous audio recording and recognition.
private suspend fun RecordedSpeechService.recordAndRecognize(service: VoskRecognitionService): Unit =
    withContext(Dispatchers.IO) {
        val recorder = recorder
        val recognizer = recognizer

        recorder.startRecording()
        // A state still STOPPED right after startRecording is treated as a failed start.
        if (recorder.recordingState == AudioRecord.RECORDSTATE_STOPPED) {
            recorder.stop()

            val exception = IOException("Failed to start recording. Microphone might be already in use.")
            withContext(Dispatchers.Main) {
                service.handleError(exception)
            }
        } else {

            val buffer = ByteArray(bufferSize)

            val tempAudioFile = File.createTempFile("record_temp", ".raw", context.cacheDir)
            // Stored on the receiver before the loop starts, so the file is recorded there even if
            // reading fails.
            tempFile = tempAudioFile

            val os = FileOutputStream(tempAudioFile.absolutePath)
            try {
                service.notifySpeechStarted()

                while (true) {
                    val nread = recorder.read(buffer, 0, bufferSize)

                    // A negative count aborts with a RuntimeException, which is not caught here
                    // and propagates after the finally cleanup.
                    if (nread < 0) {
                        @Suppress("KotlinConstantConditions")
                        throw RuntimeException("error reading audio buffer")
                    } else if (AudioRecord.ERROR_INVALID_OPERATION != nread) {
                        os.write(buffer)
                    }

                    // True means the recognizer closed an utterance, so the full result is posted.
                    // Otherwise the current partial hypothesis is posted.
                    if (recognizer.acceptWaveForm(buffer, nread)) {
                        val result = recognizer.result
                        withContext(Dispatchers.Main) {
                            service.onUtteranceFinished(result)
                        }

                    } else {
                        val partialResult = recognizer.partialResult
                        withContext(Dispatchers.Main) {
                            service.onPartialResult(partialResult)
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation ends the recording without reporting an error.
            } finally {
                os.close()
                recorder.stop()
                val finalResult = recognizer.finalResult
                // NonCancellable lets this switch to Main run after cancellation, so onFinalResult
                // is still called.
                withContext(NonCancellable + Dispatchers.Main) {
                    service.onFinalResult(finalResult)
                }
            }
        }
    }
