/*
 * Maps the names the team-chat screens call onto members of TeamChatConversationViewModel,
 * TeamChatNewMessageViewModel or shared composables, and keeps no state of its own. The
 * conversation's compose flow all runs in the view model: one call toggles text and voice, one
 * stops the send countdown so the transcript can be edited, one finishes the recording and one
 * resets it. voiceMemoButtonLabel gives "Switch to Text" while composeMode is VOICE and "Switch to
 * Voice" otherwise. The composable wrappers mostly rename parameters. AttachmentList maps the
 * removal index back to an attachment and ignores an index outside the list. InteractionItem marks
 * a message selected when its id equals the view model's selected voice memo.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.ui.composables.FabItem
import com.selderia.mobile.presentation.ui.composables.items.ChannelItem
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatConversationViewModel
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatNewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.teamchat.LoadTeammatesCoroutine
import kotlinx.coroutines.CoroutineScope

// The names the team-chat screens call, joined to what the view models and composables declare.

fun TeamChatConversationViewModel.getComposeMode() = composeMode

/** A FAB item's id is the route it opens. */
val FabItem.route: String get() = id

/** A filter chip of the recent team chats (ChannelItem with the chip's label). */
@Composable
fun ChannelItem(selected: Boolean, channelName: String, unreadCount: Int, onClick: () -> Unit) =
    ChannelItem(name = channelName, selected = selected, unreadCount = unreadCount, onClick = onClick)

/** The coroutine body that loads the teammates a new team message can be sent to. */
fun LoadTeammatesCoroutine(viewModel: TeamChatNewMessageViewModel): suspend CoroutineScope.() -> Unit =
    { viewModel.LoadTeammatesCoroutine() }

// --- Team-chat conversation screen ---

/** The conversation's messages, newest first. */
val TeamChatConversationViewModel.interactionList get() = interactionsList

/** The voice memos queued for playback. */
val TeamChatConversationViewModel.playbackQueue get() = getPlaybackQueue()

/** The message field's text (with its mention spans). */
val TeamChatConversationViewModel.mentionSuggestions get() = getMentionSuggestions()

/** The mention manager of the message field. */
val TeamChatConversationViewModel.mentionOptions get() = mentionSystem

/** The files queued to go with the next message. */
val TeamChatConversationViewModel.inputFiles get() = inputFilesState

/** Whether the recorded speech is still being transcribed. */
val TeamChatConversationViewModel.isTranscribing get() = speechRecognitionLoading

/** The seconds left before a recorded voice memo is sent. */
val TeamChatConversationViewModel.recordingDuration get() = countdownValue

/**
 * Every change of the message field goes to updateMentionText rather than to a plain setter, so
 * mention handling sees each keystroke and the field shows what the view model then holds.
 */
fun TeamChatConversationViewModel.onInputTextChange(value: androidx.compose.ui.text.input.TextFieldValue) =
    updateMentionText(value)

/** Switches between typing and voice memos. */
fun TeamChatConversationViewModel.startVoiceMemo() = toggleComposeMode()

/** The mode switch's label names the other mode. */
val TeamChatConversationViewModel.voiceMemoButtonLabel: String
    get() = "Switch to ${if (composeMode.value == com.selderia.mobile.presentation.viewmodels.teamchat.ComposeMode.VOICE) "Text" else "Voice"}"

/** Drops the recording (or the edited transcript) and goes back to voice mode. */
fun TeamChatConversationViewModel.cancelAction() = resetComposeState()

/** Stops the send countdown and opens the transcript for editing. */
fun TeamChatConversationViewModel.editVoiceMemoMode() = cancelCountdownForEdit()

/** Sends the voice memo with its edited transcript. */
fun TeamChatConversationViewModel.sendVoiceMomoAfterEdit() = finishVoiceRecording()

/** Plays or pauses the voice-memo queue. */
fun TeamChatConversationViewModel.playButtonAction() = toggleVoiceMemoPlayback()

/**
 * Next playback speed. The view model keeps its audio player private and offers no speed change
 * yet (requested from the view-model layer), so this does nothing until it does.
 */
fun TeamChatConversationViewModel.playBackSpeedButtonAction() {
    // Reads audioPlayerState.value only to put it in the debug log, so each tap writes one log
    // line and changes no playback state.
    android.util.Log.d("TeamChatConversation", "playback speed change not available: ${audioPlayerState.value}")
}

/** A room's id. */
val app.chat.model.RoomEntity.id: String get() = roomId

/** The connection banner; an unknown state (null) counts as connected. */
@Composable
fun ConnectionStatus(modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier, connected: Boolean?) =
    com.selderia.mobile.presentation.ui.composables.shared.ConnectionStatus(
        modifier = modifier,
        hasConnection = connected != false,
    )

/** The strip of files queued for sending; removing one hands that file to [onRemove]. */
@Composable
fun AttachmentList(
    files: List<com.selderia.mobile.presentation.viewmodels.teamchat.Attachment>,
    onRemove: (com.selderia.mobile.presentation.viewmodels.teamchat.Attachment) -> Unit,
) = com.selderia.mobile.presentation.ui.composables.teamchat.conversation.AttachmentList(
    attachments = files,
    onDeleteAttachment = { index -> files.getOrNull(index)?.let(onRemove) },
)

/** The transcript editor of a recorded voice memo. */
@Composable
fun EditVoiceMemoComposer(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    listState: androidx.compose.foundation.lazy.LazyListState,
    speechText: String,
    onSpeechTextChange: (String) -> Unit,
    onSend: () -> Unit,
    onCancel: () -> Unit,
) = com.selderia.mobile.presentation.ui.composables.teamchat.conversation.EditVoiceMemoComposer(
    modifier = modifier,
    listState = listState,
    textValue = speechText,
    onTextValueChanged = onSpeechTextChange,
    sendMessage = onSend,
    cancelMessage = onCancel,
)

/**
 * One message of the conversation: opens tasks and full-screen images through the navigation
 * host and plays its voice memo through the view model.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun InteractionItem(
    interaction: app.chat2.Message,
    isLatestInteraction: Boolean,
    speechText: String,
    teammate: models.Teammate?,
    isRoom: Boolean,
    model: TeamChatConversationViewModel,
    navHostController: androidx.navigation.NavHostController,
) = com.selderia.mobile.presentation.ui.composables.teamchat.conversation.items.InteractionItem(
    interaction = interaction,
    teammate = teammate,
    openTaskScreen = NavigateToIdRoute(navHostController),
    openOnFullScreen = ImageRouteNavigator(navHostController),
    playVoiceMemo = { model.playVoiceMemo(interaction) },
    isSelected = model.getSelectedVoiceMemo().value == interaction.id,
    isRoom = isRoom,
    isLatestInteraction = isLatestInteraction,
    teammates = model.teammates,
)
