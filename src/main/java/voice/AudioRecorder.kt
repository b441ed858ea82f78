package voice

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.util.Log
import java.io.File

/**
 * Records a voice memo from the microphone into an AAC (.m4a) file in the cache.
 */
class AudioRecorder(private val context: Context) {
    private var recorder: MediaRecorder? = null
    private var outputFile: File? = null

    val isRecording: Boolean get() = recorder != null

    /** Starts a new recording (stopping one still running) and returns its file. */
    fun start(): File? {
        stop()
        val file = File(context.cacheDir, "voice_memo_${System.currentTimeMillis()}.m4a")
        val newRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else @Suppress("DEPRECATION") MediaRecorder()
        return try {
            newRecorder.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioSamplingRate(44100)
                setAudioEncodingBitRate(96000)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
            recorder = newRecorder
            outputFile = file
            file
        } catch (e: Exception) {
            Log.e(TAG, "start: recording failed", e)
            newRecorder.release()
            null
        }
    }

    /** Stops the recording and returns its file (null when nothing was recorded). */
    fun stop(): File? {
        val current = recorder ?: return null
        recorder = null
        return try {
            current.stop()
            outputFile
        } catch (e: RuntimeException) {
            // stop() right after start() leaves no valid file
            outputFile?.delete()
            null
        } finally {
            current.release()
            outputFile = null
        }
    }

    /** Stops any recording and frees the recorder. */
    fun release() {
        stop()
    }

    private companion object {
        const val TAG = "AudioRecorder"
    }
}
