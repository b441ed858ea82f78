/*
 * Renders a team chat conversation, either one-to-one or a room depending on model.isRoom, from
 * state held in TeamChatConversationViewModel. The view model owns the message list, the mention
 * text, voice memo state and the inputFiles list. The screen only reads that state and forwards
 * user actions back to the model. The three activity-result launchers all feed picked URIs through
 * addAttachment into that shared inputFiles list, which the attachment row and the footer then
 * read. composeMode selects which composer sits under the message list: text, voice recording or
 * voice transcript editing.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.shared.ConnectionStatus
import com.selderia.mobile.presentation.ui.composables.shared.OnBottomReached
import com.selderia.mobile.presentation.ui.composables.teamchat.conversation.AttachmentList
import com.selderia.mobile.presentation.ui.composables.teamchat.conversation.EditVoiceMemoComposer
import com.selderia.mobile.presentation.ui.composables.teamchat.conversation.Header
import com.selderia.mobile.presentation.ui.composables.teamchat.conversation.PlaybackControls
import com.selderia.mobile.presentation.ui.composables.teamchat.conversation.RecordingControls
import com.selderia.mobile.presentation.ui.composables.teamchat.conversation.RoomTopBar
import com.selderia.mobile.presentation.ui.composables.teamchat.TeamChatConversationScreenFooter
import com.selderia.mobile.presentation.viewmodels.teamchat.Attachment
import com.selderia.mobile.presentation.viewmodels.teamchat.ComposeMode
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatConversationViewModel
import app.chat2.AttachmentType
import app.chat2.Message

@Composable
fun ConversationScreen(
    navHostController: NavHostController,
    model: TeamChatConversationViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val isRoom = model.isRoom
    val teammate = model.teammate.value
    val room = model.room.value
    val roomParticipantsCount = model.roomParticipants.size
    val listState = rememberLazyListState()

    // Observe
    val interactionsList = model.interactionList
    val hasVoiceMemos = model.playbackQueue.isNotEmpty()
    val inputText = model.mentionSuggestions
    val speechText = model.speechText.value
    val inputFiles = model.inputFiles
    val isLoading = model.isLoading
    // The LiveData's current value is passed as the initial state, so the first frame shows the
    // last known connection status rather than waiting for the observer's first emission.
    val connectionsStatusState = model.getConnectionLiveData().observeAsState(model.getConnectionLiveData().value)
    val composeMode by model.composeMode
    // Plain remember, not rememberSaveable, so this flag resets to false on configuration change.
    // Only the recording controls' start and stop callbacks change it, and while true it disables
    // the voice memo button.
    var isVoiceRecognitionListening by remember { mutableStateOf(false) }

    // Declared inside the screen so it can read model and isVoiceRecognitionListening directly.
    // The TEXT and VOICE branches use it, and it disappears entirely while the model's countdown
    // flag is true.
    @Composable
    fun VoiceMemoButton() {
        if (!model.isCountingDown.value) {
            Button(
                onClick = { model.startVoiceMemo() },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isVoiceRecognitionListening
            ) {
                Text(text = model.voiceMemoButtonLabel)
            }
        }
    }

    // Launchers
    val imageFileLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            // A null uri means the picker was dismissed without a choice, so nothing is added.
            addAttachment(context, inputFiles, uri, AttachmentType.IMAGE)
        }
    }

    val allFileLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument()
    ) { uri ->
        if (uri != null) {
            addAttachment(context, inputFiles, uri, AttachmentType.FILE)
        }
    }

    // The camera is started through a generic StartActivityForResult with ACTION_IMAGE_CAPTURE.
    // The attachment is added only when the result is RESULT_OK and the returned intent carries a
    // data URI; otherwise the capture is silently dropped.
    val cameraImageActivity = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data
            if (uri != null) {
                addAttachment(context, inputFiles, uri, AttachmentType.CAMERA)
            }
        }
    }

    // Latest interaction
    val latestInteraction: Message? by remember { derivedStateOf { interactionsList.firstOrNull() } }

    // Status-bar padding is applied on the Scaffold itself, while navigation-bar and IME insets
    // are applied on the inner Box, so the composer rises above the keyboard.
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            if (isRoom) {
                // Both top bar variants pop the back stack for their back action. Only the room
                // variant also receives the participant count and an edit-room action.
                RoomTopBar(
                    { navHostController.popBackStack() },
                    room,
                    roomParticipantsCount,
                    EditRoomNavAction(room, navHostController)
                )
            } else {
                Header(teammate) { navHostController.popBackStack() }
            }
        },
        content = { paddingValue ->
            Box(
                modifier = Modifier
                    .padding(paddingValue)
                    .fillMaxSize()
                    .navigationBarsPadding()
                    .imePadding()
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    ConnectionStatus(
                        modifier = Modifier.fillMaxWidth(),
                        connected = connectionsStatusState.value
                    )
                    // weight(1f) gives the message list all height left after the status bar,
                    // attachments and composer, so those keep their natural size.
                    Box(modifier = Modifier.weight(1f)) {
                        // When voice memos are queued, the list reserves 52dp of bottom content
                        // padding so its bottom rows can scroll clear of the PlaybackControls
                        // overlay anchored at BottomEnd. With an empty queue the padding is 0.
                        LazyColumn(
                            Modifier,
                            listState,
                            PaddingValues(bottom = (if (hasVoiceMemos) 52 else 0).dp),
                            reverseLayout = true
                        ) {
                            items(interactionsList) { interaction ->
                                InteractionItem(
                                    interaction,
                                    interaction == latestInteraction,
                                    speechText,
                                    teammate,
                                    isRoom,
                                    model,
                                    navHostController
                                )
                            }
                        }
                        // Paging is driven by the same listState the LazyColumn uses, and
                        // model.loadNextPage is the action handed to OnBottomReached. With
                        // reverseLayout, the list's end is drawn at the top of the screen.
                        listState.OnBottomReached { model.loadNextPage() }
                        if (hasVoiceMemos) {
                            PlaybackControls(
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .padding(end = 16.dp, bottom = 16.dp),
                                isPlaying = model.audioIsPlaying.value,
                                playingBackSpeed = model.audioPlayerState.value,
                                playBackSpeedButtonAction = { model.playBackSpeedButtonAction() },
                                playButtonAction = { model.playButtonAction() }
                            )
                        }
                    }
                    // Removal edits the same snapshot list the launchers append to, so removing
                    // the last file hides this row on the next recomposition.
                    if (inputFiles.size > 0) {
                        AttachmentList(
                            files = inputFiles,
                            onRemove = { inputFiles.remove(it) }
                        )
                    }
                    // TEXT shows the voice memo button above the text footer. VOICE shows it above
                    // the recording controls. EDIT_VOICE shows only the transcript editor. Any
                    // other mode renders no composer.
                    when (composeMode) {
                        ComposeMode.TEXT -> {
                            VoiceMemoButton()
                            TeamChatConversationScreenFooter(
                                isRoom,
                                inputText.value,
                                { model.onInputTextChange(it) },
                                ConversationLoadAction(model),
                                listState,
                                model.mentionOptions,
                                { attachmentType ->
                                    when (attachmentType) {
                                        // The image picker is limited to images via ImageOnly.
                                        // FILE opens the document picker for any MIME type, and
                                        // any other AttachmentType is ignored.
                                        AttachmentType.IMAGE -> imageFileLauncher.launch(
                                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                        )
                                        AttachmentType.FILE -> allFileLauncher.launch(arrayOf("*/*"))
                                        AttachmentType.CAMERA -> cameraImageActivity.launch(
                                            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                        )
                                        else -> {}
                                    }
                                }
                            )
                        }

                        ComposeMode.VOICE -> {
                            VoiceMemoButton()
                            RecordingControls(
                                Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.CenterHorizontally),
                                model.isCountingDown.value,
                                model.isTranscribing.value,
                                isVoiceRecognitionListening,
                                model.recordingDuration.value.toInt(),
                                { model.cancelAction() },
                                { model.editVoiceMemoMode() },
                                {
                                    // The flag is set before the model call, so the voice memo
                                    // button is disabled on the very next recomposition regardless
                                    // of how long recognition takes to start.
                                    isVoiceRecognitionListening = true
                                    model.startSpeechRecognition()
                                },
                                {
                                    // Clearing the flag re-enables the voice memo button even
                                    // though the model call happens after it.
                                    isVoiceRecognitionListening = false
                                    model.stopSpeechRecognition()
                                }
                            )
                        }

                        ComposeMode.EDIT_VOICE -> {
                            // This editor shows the model's speechText and writes edits back
                            // through setSpeechText. Send and cancel are both delegated to the
                            // model.
                            EditVoiceMemoComposer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.CenterHorizontally),
                                listState = listState,
                                speechText = model.speechText.value,
                                onSpeechTextChange = { model.setSpeechText(it) },
                                onSend = { model.sendVoiceMomoAfterEdit() },
                                onCancel = { model.cancelAction() }
                            )
                        }

                        else -> {}
                    }
                }

                // isLoading is treated as a counter, so any value above zero shows the spinner. It
                // is centered while no messages exist and pinned to the top otherwise, so it does
                // not cover loaded messages.
                if (isLoading.value > 0) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(
                            if (interactionsList.size == 0) Alignment.Center else Alignment.TopCenter
                        )
                    )
                }
            }
        }
    )
}

/**
 * Builds an Attachment from a picked or captured URI and appends it to the shared list. Picked
 * content gets its name and type from the content resolver. Camera results get synthesized values
 * instead.
 */
private fun addAttachment(context: Context, inputFiles: SnapshotStateList<Attachment>, uri: Uri, type: AttachmentType) {
    var name = ""
    var mimeType = ""

    // Camera captures skip the resolver query entirely and always get the same fixed MIME type.
    if(type != AttachmentType.CAMERA){
        // A null cursor skips the block, leaving name as the empty string. use closes the cursor
        // after the name is read.
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            cursor.moveToFirst()
            name = cursor.getString(nameIndex)
        }
        // If the resolver reports no type, mimeType falls back to the empty string instead of
        // null.
        mimeType = context.contentResolver.getType(uri) ?: ""
    } else {
        // The name is built from the current epoch milliseconds, so a capture at millis 1000 is
        // named "image 1000.jpg".
        name = "image ${System.currentTimeMillis()}.jpg"
        mimeType = "image/jpg"
    }
    // No duplicate check is made, so picking the same URI twice adds two entries to the list.
    inputFiles.add(Attachment(type, uri, name, mimeType))
}
