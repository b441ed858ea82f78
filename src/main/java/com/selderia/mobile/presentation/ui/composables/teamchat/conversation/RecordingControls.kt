/*
 * Draws the controls under a voice memo, around a speech recognizer button. While a countdown is
 * active it also shows a "Sending in" caption, a cancel button on the left and an edit button on
 * the right, and it disables the recognizer. All state comes from the caller, and each button only
 * forwards to the matching callback.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat.conversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.media.audio.SpeechRecognizerComposable
import com.selderia.mobile.presentation.ui.composables.shared.buttons.IconButton

/**
 * Holds no state of its own, so the caller must change countDownValue and isCountDown to make the
 * caption tick and the extra buttons appear or go away.
 */
@Composable
internal fun RecordingControls(
    modifier: Modifier = Modifier,
    isCountDown: Boolean,
    isLoading: Boolean = false,
    isListening: Boolean,
    countDownValue: Int,
    cancelSend: () -> Unit,
    editVoiceMemo: () -> Unit,
    onStartSpeechRecognizer: () -> Unit,
    onSpeechRecognizerFinished: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The value is shown as given, with no clamping: countDownValue 3 shows "Sending in ...
        // 3".
        if (isCountDown) {
            Text(
                text = "Sending in ... $countDownValue",
                style = MaterialTheme.typography.caption.copy(color = MaterialTheme.colors.onBackground.copy(alpha = 0.8f)),
            )
        }
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // SpaceEvenly spreads three children during a countdown, with cancel first. Otherwise
            // the recognizer is the only child, so it sits centred.
            if (isCountDown) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    IconButton(
                        size = 48.dp,
                        iconSize = 32.dp,
                        contentColor = MaterialTheme.colors.error,
                        backgroundColor = MaterialTheme.colors.onError,
                        icon = painterResource(id = R.drawable.ic_back_cross),
                        action = { cancelSend() },
                    )
                }
            }
            // It is disabled during the countdown, so a new recording can't start while a send is
            // pending.
            SpeechRecognizerComposable(
                enabled = !isCountDown,
                isLoading = isLoading,
                isListening = isListening,
                onStartSpeechRecognizer = { onStartSpeechRecognizer() },
                onSpeechRecognizerFinished = { onSpeechRecognizerFinished() },
            )
            // Comes after the recognizer, so the edit button sits on the right.
            if (isCountDown) {
                IconButton(
                    size = 48.dp,
                    iconSize = 32.dp,
                    contentColor = MaterialTheme.colors.primary,
                    backgroundColor = MaterialTheme.colors.onPrimary,
                    icon = painterResource(id = R.drawable.ic_conversation_edit),
                    action = { editVoiceMemo() },
                )
            }
        }
    }
}
