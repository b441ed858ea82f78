/*
 * The dialog is in exactly one of these modes at a time.
 */
package com.selderia.mobile.presentation.viewmodels.settings

/** Mode of the voicemail/greeting dialog: record, play the uploaded file, or play the local recording. */
enum class VoiceRecordDialogState {
    RECORD,
    PLAY_REMOTE_FILE,
    PLAY_LOCAL_FILE
}
