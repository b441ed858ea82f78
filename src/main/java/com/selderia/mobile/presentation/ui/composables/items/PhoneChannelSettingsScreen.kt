/*
 * Shows a dialog for recording and then reviewing a voice greeting or leave-message prompt, driven
 * by PhoneChannelSettingsViewModel. `content` takes the dialog mode and message type from the view
 * model as MutableState objects and keeps a remembered slider position, then hands them all to
 * RecordingSettingsContent inside a Dialog. That composable picks one of two views from the mode:
 * a press-and-hold record button with a link that launches the supplied intent, or a playback
 * slider with play/pause and action buttons. Because mode and isPlaying are state objects shared
 * with the view model, button clicks here switch views by writing to them directly. While playback
 * is on and the duration is nonzero, a PositionTimer is given the view model, the position state
 * and the duration.
 */
package com.selderia.mobile.presentation.ui.composables.items

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.shared.PrimaryButton
import com.selderia.mobile.presentation.ui.composables.shared.SecondaryButton
import com.selderia.mobile.presentation.ui.composables.shared.WarningButton
import com.selderia.mobile.presentation.viewmodels.settings.CustomMessageType
import com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.settings.VoiceRecordDialogState

@Composable
fun content(
    phoneChannelSettingsViewModel: PhoneChannelSettingsViewModel,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    intent: Intent,
) {
    val context = LocalContext.current
    val voiceRecordDialogState: MutableState<VoiceRecordDialogState> =
        phoneChannelSettingsViewModel.voiceRecordDialogState
    val customMessageType: MutableState<CustomMessageType> =
        phoneChannelSettingsViewModel.customMessage
    // The playback position starts at 0f and is remembered here, so it survives recomposition. The
    // same state object is written by the slider and handed to PositionTimer, so both act on one
    // value.
    val position =
        remember { mutableStateOf(0f) }

    // Dismissing the dialog, by back press or an outside tap, calls reset on the view model.
    // Nothing in this file closes the dialog by itself.
    Dialog(onDismissRequest = { phoneChannelSettingsViewModel.reset() }) {
        RecordingSettingsContent(
            phoneChannelSettingsViewModel =  phoneChannelSettingsViewModel,
            customMessageType = customMessageType,
            mode = voiceRecordDialogState,
            context = context,
            launcher = launcher,
            intent = intent,
            position = position,
        )
    }
}

/**
 * The body of the dialog. The mode state chooses between the record view and the playback view.
 * customMessageType only picks which strings are shown.
 */
@Composable
private fun RecordingSettingsContent(
    phoneChannelSettingsViewModel: PhoneChannelSettingsViewModel,
    customMessageType: MutableState<CustomMessageType>,
    mode: MutableState<VoiceRecordDialogState>,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    intent: Intent,
    position: MutableState<Float>,
) {
    val viewModel = phoneChannelSettingsViewModel
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.surface, RoundedCornerShape(8.dp))
            .padding(16.dp, 8.dp),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // The title uses the greeting string only for GREETING. Every other message type falls
        // through to the leave-message prompt, and the description below uses the same rule.
        Text(
            text = if (customMessageType.value == CustomMessageType.GREETING) stringResource(
                R.string.voice_record_recording_greeting
            ) else stringResource(R.string.voice_record_leave_message_prompt),
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp, 12.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2,
        )
        Text(
            text = if (customMessageType.value == CustomMessageType.GREETING) stringResource(
                R.string.voice_record_recording_greeting_desc
            ) else stringResource(R.string.voice_record_leave_message_desc),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )

        // Only RECORD shows the record button. Every other dialog state, PLAY_REMOTE_FILE
        // included, takes the playback branch.
        if (mode.value == VoiceRecordDialogState.RECORD) {
            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                // The gradient alpha drops to 0.88 while isRecording is true, so the circle looks
                // dimmed during a recording. It returns to 1 once recording stops.
                Box(
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .size(96.dp)
                        .clip(CircleShape)
                        .background(
                            Brush.linearGradient(
                                listOf(
                                    Color(0xFFBD7AE3).copy(alpha = if (viewModel.isRecording.value) 0.88f else 1f),
                                    Color(0xFF8461C9).copy(alpha = if (viewModel.isRecording.value) 0.88f else 1f),
                                )
                            )
                        )
                        .pointerInput(Unit) {
                            // Records while the button is held down
                            detectTapGestures(onPress = {
                                viewModel.startRecording(context)
                                tryAwaitRelease()
                                viewModel.stopRecording()
                            })
                        }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_record),
                        contentDescription = "record button",
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.Center),
                        tint = Color.LightGray
                    )
                }
            }

            // The label has three cases. If isRecording is true but recorder is still null, it
            // shows the preparing text. If isRecording is true and recorder is set, it shows the
            // recording text. If isRecording is false, it shows the hold prompt, whatever the
            // recorder state.
            Text(
                text = if (viewModel.recorder == null && viewModel.isRecording.value) stringResource(
                    R.string.voice_record_preparing_button
                ) else if (viewModel.isRecording.value) stringResource(R.string.voice_record_recording_button) else stringResource(
                    R.string.voice_record_hold_member_button
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                color = Color.DarkGray,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2,
            )
            // Tapping this underlined text starts the caller's intent through the launcher. Any
            // result goes to the callback registered with that launcher, not to this composable.
            Text(
                text = if (customMessageType.value == CustomMessageType.GREETING) stringResource(
                    R.string.voice_record_recording_greeting_desc2
                ) else stringResource(R.string.voice_record_leave_message_desc2),
                modifier = Modifier
                    .clickable { launcher.launch(intent) }
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                color = Color(0xFF6979F8),
                textAlign = TextAlign.Center,
                style = TextStyle(textDecoration = TextDecoration.Underline),
            )
        } else {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The slider runs from 0 to recordDuration as a Float. Dragging writes the new
                // value straight into position, so for a duration of 5000, dragging to the middle
                // sets position to 2500f. With a duration of 0 the range collapses to 0f..0f.
                Slider(
                    value = position.value,
                    onValueChange = { position.value = it },
                    modifier = Modifier.padding(vertical = 8.dp),
                    valueRange = 0f..viewModel.recordDuration.value.toFloat()
                )
                // Flipping isPlaying here also switches the icon below. It also decides whether
                // the DisposableEffect further down enters or leaves composition, which starts or
                // cancels the timer.
                IconButton(
                    onClick = {
                        viewModel.isPlaying.value = !viewModel.isPlaying.value
                    },
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .size(64.dp)
                ) {
                    Icon(
                        imageVector = if (viewModel.isPlaying.value) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                        contentDescription = null
                    )
                }
            }

            // Advances the slider position while the recording plays
            if (viewModel.recordDuration.value != 0 && viewModel.isPlaying.value) {
                // One PositionTimer is started when both conditions begin to hold and is cancelled
                // when they stop holding or the duration changes. A zero duration is
                // skipped here, which also keeps the timer from being given a length of 0.
                DisposableEffect(viewModel.recordDuration.value) {
                    // The timer is built from the duration at the moment the effect starts. A
                    // change of duration disposes this timer and builds a new one.
                    val timer = PositionTimer(viewModel, position, viewModel.recordDuration.value.toLong())
                    timer.start()
                    onDispose { timer.cancel() }
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // PLAY_REMOTE_FILE offers Delete and New. Any other playback state offers Retry
                // and Save instead.
                if (mode.value == VoiceRecordDialogState.PLAY_REMOTE_FILE) {
                    WarningButton(
                        text = "Delete",
                        modifier = Modifier.weight(1f),
                        onClick = { viewModel.deleteRecording() }
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // New clears isPlaying before switching the mode to RECORD. As a result,
                    // coming back to a playback view later does not resume playback or restart the
                    // timer on its own.
                    PrimaryButton(
                        text = "New",
                        modifier = Modifier.weight(1f),
                        onClick = {
                            viewModel.isPlaying.value = false
                            mode.value = VoiceRecordDialogState.RECORD
                        }
                    )
                } else {
                    // Retry resets the dialog exactly as New does, but it is shown when the
                    // playback state is not PLAY_REMOTE_FILE.
                    SecondaryButton(
                        text = stringResource(R.string.voice_record_retry_button),
                        modifier = Modifier.weight(1f),
                        onClick = {
                            viewModel.isPlaying.value = false
                            mode.value = VoiceRecordDialogState.RECORD
                        }
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Save passes the dialog's context to the view model. This file does not
                    // change the mode or close the dialog after saving.
                    PrimaryButton(
                        text = stringResource(R.string.voice_record_save_button),
                        modifier = Modifier.weight(1f),
                        onClick = { viewModel.saveRecording(context) }
                    )
                }
            }
        }
    }
}
