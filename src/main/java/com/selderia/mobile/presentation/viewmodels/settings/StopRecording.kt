/*
 * Stops the view model's active MediaRecorder and does nothing when no recording is running. It
 * flags that stopping is under way and waits half a second. Then it stops and frees the recorder
 * and switches the voice dialog to playing the local file.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import android.media.MediaRecorder
import android.util.Log
import kotlinx.coroutines.delay
import com.selderia.mobile.presentation.viewmodels.settings.VoiceRecordDialogState as ContactsRepository

internal class StopRecording(private val viewModel: PhoneChannelSettingsViewModel) {
    suspend operator fun invoke() {
        if (!viewModel.isRecording.value) return
        try {
            viewModel.isStoppingRecording.value = true
            // If the wait throws, for example on coroutine cancellation, the method returns
            // without touching the recorder and leaves both flags as they are.
            delay(500)
        } catch (e: Exception) {
            return
        }

        try {
            // Cleared before stopping, so the guard above turns away a second call even if stop
            // throws.
            viewModel.isRecording.value = false
            viewModel.recorder?.apply {
                // stop, reset and release must run in this order; an exception skips the rest and
                // is handled below, which releases the recorder and clears isStoppingRecording.
                stop()
                reset()
                release()
            }
            viewModel.clearRecorder()
            Log.d("recording", "stopped")
            viewModel.isStoppingRecording.value = false
            // Reached only after a clean stop; on failure the dialog state stays unchanged.
            viewModel.voiceRecordDialogState.value = ContactsRepository.PLAY_LOCAL_FILE
        } catch (e: Exception) {
            Log.e("recording", "stop failed", e)
            viewModel.recorder?.release()
            viewModel.clearRecorder()
            viewModel.isStoppingRecording.value = false
        }
    }
}
