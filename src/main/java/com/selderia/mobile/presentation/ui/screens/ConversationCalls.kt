/*
 * Adapts ConversationViewModel and MessageReformulationViewModel to the names the conversation
 * screens call. Extension properties expose the view models' state holders, and extension
 * functions chain their methods into single screen actions. Small function classes bundle the
 * composer's and the list's callbacks with the objects they need. Actions that fetch data launch
 * in viewModelScope with a handler that prints failures, then write the result into view model
 * state that the screens read back through these same properties. The message list builder emits
 * days and a status row in the order a bottom-up list needs.
 */
package com.selderia.mobile.presentation.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavHostController
import app.interaction.Interaction
import app.interaction.InteractionType
import app.translation.Translation
import app.media.AudioItem
import app.media.VideoItem
import app.model.ChannelType
import app.model.UserChannel
import chat.recent.UserTyping
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.presentation.ui.composables.conversation.InteractionContent
import com.selderia.mobile.presentation.ui.composables.conversation.inlinenotes.IxleTia
import com.selderia.mobile.presentation.ui.navigation.Screen
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.MessageReformulationViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.setReformulationCharacterCoroutine
import com.selderia.mobile.presentation.viewmodels.conversation.setReformulationToneCoroutine
import com.selderia.mobile.presentation.viewmodels.conversation.trackMessageTranslationContinuation
import com.selderia.mobile.utils.copyToClipboard
import com.selderia.mobile.presentation.viewmodels.contacts.toContactDetails
import com.selderia.mobile.utils.enums.refomulate.ReformulateCharacters
import com.selderia.mobile.utils.enums.refomulate.ReformulateTone
import contact.dto.BlockedStatus
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.format.DateTimeFormatter

// The members the conversation screens (ViewConversationScreen, ConversationScreenContent) call,
// joined to what ConversationViewModel and MessageReformulationViewModel declare.

/** Distance from the newest message past which the jump-to-bottom button shows. */
internal val scrollToBottomThreshold: Dp = JumpToBottomThreshold

// ---- state ---------------------------------------------------------------------------------

/** Whether a send or delete is running (the full-screen placeholder shows meanwhile). */
internal val ConversationViewModel.loadingState: State<Boolean> get() = loadingFlow

/** Id of the video playing now (null: none), and of the audio playing now. */
internal val ConversationViewModel.playingItemIndex: MutableState<String?> get() = currentlyPlayingIndexFlow
internal val ConversationViewModel.playingAudioItemIndex: MutableState<String?> get() = currentlyAudioPlayingIndexFlow

/** The videos and audios played so far, by id, with the position each stopped at. */
@Suppress("UNCHECKED_CAST")
internal val ConversationViewModel.videoItems: Map<String?, VideoItem> get() = videoItemMap as Map<String?, VideoItem>
/**
 * Generic casts are erased at run time, so this cast performs no check. A value of another type
 * would only show up where an entry is used.
 */
@Suppress("UNCHECKED_CAST")
internal val ConversationViewModel.audioItems: Map<String?, AudioItem> get() = audioItemMap as Map<String?, AudioItem>

/** Whether the player is playing, as the message items show it. */
internal val ConversationViewModel.playingState: MutableState<Boolean> get() = isExoPlayerLoading

/** The id of the recording download this screen started (a completed download of it is toasted). */
internal val ConversationViewModel.downloadId: Long? get() = recordDownloadingId

/** The messages the view model sends to the screen (toasts and snackbars). */
internal val ConversationViewModel.events get() = eventFlow

/** The contact's channels, the one messages go to, and the change of it. */
internal val ConversationViewModel.channels: MutableState<List<UserChannel>> get() = contactChannelsState
/**
 * Used by the channel selection sheet: a single call switches where messages go and closes the
 * sheet.
 */
internal fun ConversationViewModel.selectChannel(channel: UserChannel) {
    setContactCurrentChannel(channel)
    hideBottomSheet()
}

/** The channel type the conversation is on now. */
internal val ConversationViewModel.channelType: ChannelType get() = getCurrentChannelType()

/** Whether Zoom or Calendly is linked to the tenant (their links can then be made). */
internal val ConversationViewModel.isZoomAvailable: State<Boolean> get() = isZoomLinkedFlow
internal val ConversationViewModel.isCalendlyAvailable: State<Boolean> get() = isCalendlyLinkedFlow

/** The custom schedule time being picked. */
internal val ConversationViewModel.scheduleCustomDateTime get() = scheduleMessageCustomTimeFlow

/** The content the modal sheet shows: one the screen opened, else the one of the interaction state. */
internal val ConversationViewModel.bottomSheetContent: State<ConversationBottomSheet>
    get() = object : State<ConversationBottomSheet> {
        // Recomputed on every read, and both states are read inside the getter, so Compose tracks
        // both. Example: if the screen sheet is Snippets while a message is selected, Snippets
        // wins. If the screen sheet is None and the state is SelectedState, the result is
        // InteractionOptions. An audio state whose URL is null gives a CallRecording with an empty
        // URL.
        override val value: ConversationBottomSheet
            get() = screenBottomSheet.value.takeIf { it != ConversationBottomSheet.None }
                ?: when (val state = currentBottomSheetType.value) {
                    // SelectedState is matched by equality rather than by type, as a single
                    // object. Every other state not listed falls to None.
                    InteractionUiState.SelectedState -> ConversationBottomSheet.InteractionOptions
                    is InteractionUiState.TranscriptionState ->
                        ConversationBottomSheet.Transcription(state.interaction, state.transcription)
                    is InteractionUiState.SummarizationState -> ConversationBottomSheet.Summary(state.interaction)
                    is InteractionUiState.BodyDirectionState -> ConversationBottomSheet.CallSentiment(state)
                    is InteractionUiState.InteractionAudioState -> ConversationBottomSheet.CallRecording(
                        state.interaction,
                        state.interactionBodyItemType,
                        state.audioUrl ?: "",
                    )
                    else -> ConversationBottomSheet.None
                }
    }

/** The people typing in this conversation now. */
internal fun ConversationViewModel.getTypingUsers(): List<UserTyping> = usersTypingStateList

/** Whether the conversation's channel is blocked. */
internal fun ConversationViewModel.getBlockStatus(): MutableState<BlockedStatus> = isBlockedStatus

/** The images picked to send with the message. */
internal fun ConversationViewModel.getSelectedUris(): List<Uri> = urisListState

/** What the composer shows: the 24-hours window error of Facebook and Instagram, if any. */
internal fun ConversationViewModel.getComposerState() = show24HoursErrorState

/** The translation preferences (whether the composer offers translation, and into which language). */
internal fun ConversationViewModel.getShowTranslation() = translationPrefsFlow

/** The inline note being written. */
internal fun ConversationViewModel.getIxleTia(): State<TextFieldValue> = ixleTiaTextState
internal fun ConversationViewModel.setIxleTiaText(value: TextFieldValue) = updateMentionText(value)

/** Whether notes may be dictated (the contact has a phone channel with voice). */
internal fun ConversationViewModel.getVoiceEnabled(): Boolean =
    contactChannelsState.value.any { it.channelType == ChannelType.PHONE.value && it.voiceEnabled }

/** A call's contact, as the recording sheet names it. */
internal val Interaction.contactName: String get() = senderName ?: from

// ---- actions --------------------------------------------------------------------------------

/** Back online after a failed load: the conversation is loaded again. */
internal fun ConversationViewModel.checkConnectionStatus() {
    // The "== true" comparison treats a null status as offline. A reload happens only when back
    // online and the last load failed, so a working conversation is not reloaded on every
    // connectivity change.
    if (connectionStatus.value == true && isError.value) reloadMessages()
}

/** The channels of both sides and the first page of the conversation. */
internal fun ConversationViewModel.loadChannels() {
    // Channels are fetched only for "contacts" conversations. Messages reload only while the page
    // counter is still 0, so a conversation that has already paged further is not reset.
    if (type == "contacts") getContactChannels()
    if (currentPage.value == 0) reloadMessages()
}

internal fun ConversationViewModel.refreshContact(type: String, id: String) {
    // The target is set before anything else, so the reloads that follow use the new type and id.
    setConversationTarget(type, id)
    if (type == "contacts") {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            val details = contactsRepository.getContactDetails(id)
            // A failed result leaves the current contact state unchanged. Thrown exceptions are
            // only printed by the handler.
            if (details is Result.Success) {
                contactState.value = details.value.toContactDetails()
            }
        }
    }
}

internal fun ConversationViewModel.refreshInteractions() = reloadMessages()
internal fun ConversationViewModel.refreshChannels() {
    // Unlike loadChannels, this fetches channels for every conversation type, not only "contacts".
    resetChannels()
    getContactChannels()
}

/** Notes show inline in the conversation, so they come back with its interactions. */
internal fun ConversationViewModel.refreshContactNotes(type: String, id: String) {
    setConversationTarget(type, id)
    refreshLatestInteractions()
}

/**
 * Scheduled messages and messages share one refresh of the latest interactions, so calling either
 * one updates both.
 */
internal fun ConversationViewModel.refreshScheduledMessages() = refreshLatestInteractions()
internal fun ConversationViewModel.refreshMessages() = refreshLatestInteractions()

/** Playback reached the end: both players stop and keep position zero. */
internal fun ConversationViewModel.onPlaybackEnded() {
    stopVideoPlayback()
    stopAudioPlayback()
}

internal fun ConversationViewModel.copySelectedInteraction(context: Context) = copyInteractionText(context)

/** Keeps the id of the recording download started, to toast its completion. */
internal fun ConversationViewModel.downloadRecordStart(downloadId: Long) = setRecordDownloadingId(downloadId)

internal fun ConversationViewModel.showTranscriptionForInteraction(interaction: Interaction) = showTranscription(interaction)

internal fun ConversationViewModel.openScheduleMessage() = setBottomSheetContent(ConversationBottomSheet.ScheduleMessage)

internal fun ConversationViewModel.openScheduleMessageCustomTime() {
    // Runs before the sheet switches, so the sheet's first composition reads the prepared date and
    // time.
    prepareScheduleCustomTime()
    setBottomSheetContent(ConversationBottomSheet.ScheduleMessageCustomTime)
}

internal fun ConversationViewModel.scheduleMessageAtCustomTime() {
    // When no custom time has been picked, the value is null and nothing is scheduled.
    scheduleMessageCustomTimeFlow.value?.let { scheduleMessage(it) }
}

internal fun ConversationViewModel.setScheduleMessageCustomTimeDate(date: LocalDate) = setScheduleDate(date)
internal fun ConversationViewModel.setScheduleMessageCustomTimeTime(time: java.time.LocalTime) = setScheduleTime(time)

/** Asks the tenant's Zoom for a meeting room link; the link sheet shows it once it arrives. */
internal fun ConversationViewModel.generateZoomLink() {
    // The old link is cleared first, so the link sheet never shows a previous link while the new
    // one loads. If the request fails, the value stays null.
    zoomGeneratedLinkFlow.value = null
    hideBottomSheet()
    viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
        val link = integrationsRepository.getGeneratedZoomLink()
        if (link is Result.Success) zoomGeneratedLinkFlow.value = link.value
    }
}

/** Asks Calendly for the user's invite link; the link sheet shows it once it arrives. */
internal fun ConversationViewModel.generateCalendlyLink() {
    // The same order as generateZoomLink: clear the old link, close the sheet, then fetch. A
    // failed fetch leaves the value null.
    calendlyInviteLinkFlow.value = null
    hideBottomSheet()
    viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
        val link = integrationsRepository.getCalendlyInviteLink()
        if (link is Result.Success) calendlyInviteLinkFlow.value = link.value
    }
}

/** Unblocks the conversation's channel. */
internal fun ConversationViewModel.unblockChannel() = unblockConversation()

/** Records that a message's translation was shown. */
internal fun ConversationViewModel.trackMessageTranslationViewed(translation: Translation) {
    // Launched so the caller returns at once while the suspending tracking call runs. Errors are
    // printed, not rethrown.
    viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
        trackMessageTranslationContinuation(translation)
    }
}

// ---- reformulation --------------------------------------------------------------------------

internal val MessageReformulationViewModel.reformulateMessageState: MutableState<UiResult<api.ReformulatedMessage>>
    get() = reformulateMessage

internal fun MessageReformulationViewModel.getReformulateMessageVisible(): MutableState<Boolean> = showReformulatedMessagePopup
internal fun MessageReformulationViewModel.hideReformulateMessage() = hideReformulatedMessagePopup()

/** Reformulates the draft with the tone and character set; the result opens the popup. */
internal fun MessageReformulationViewModel.reformulateMessage(text: String) {
    viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
        // Every emission is stored and marks the popup visible, including the first one. For
        // example, a loading result followed by a success opens the popup on the loading result
        // and then replaces its content.
        reformulateMessageUseCase.reformulateMessageWithSettings(text).collect { result ->
            reformulateMessage.value = result
            showReformulatedMessagePopup.value = true
        }
    }
}

internal fun MessageReformulationViewModel.setReformulationCharacter(character: ReformulateCharacters) {
    // Saving runs in viewModelScope after this call returns.
    viewModelScope.launch { setReformulationCharacterCoroutine(character) }
}

internal fun MessageReformulationViewModel.setReformulationTone(tone: ReformulateTone) {
    viewModelScope.launch { setReformulationToneCoroutine(tone) }
}

/** The value a result carries, whatever its state (null while loading). */
internal val <T> UiResult<T>.data: T? get() = valueOrNull()

// ---- the content's action objects ----------------------------------------------------------

/** Whether the list is scrolled away from the newest message by more than the threshold. */
internal class ScrollToBottomVisibility(
    private val listState: LazyListState,
    private val thresholdPx: Float,
) : () -> Boolean {
    // Index 0 is the newest message in the bottom-up list. Example with a threshold of 300 px:
    // index 0 at offset 250 gives false, index 0 at offset 350 gives true, and index 2 gives true
    // whatever the offset.
    override fun invoke(): Boolean =
        listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > thresholdPx
}

/** Scrolls back to the newest message. */
internal class ScrollToBottomAction(private val scope: CoroutineScope, private val listState: LazyListState) : () -> Unit {
    override fun invoke() {
        // Scrolls with animation; index 0 is the newest message because the list is laid out
        // bottom-up.
        scope.launch { listState.animateScrollToItem(0) }
    }
}

/** Puts the accepted reformulation into the composer and closes the popup. */
internal class UseReformulatedMessageAction(
    private val conversationViewModel: ConversationViewModel,
    private val messageReformulationViewModel: MessageReformulationViewModel,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // The text goes into the composer before the popup closes.
        conversationViewModel.setTextInput(text)
        messageReformulationViewModel.hideReformulatedMessagePopup()
    }
}

/** Loads the next (older) page unless the whole history is in. */
internal class LoadMoreInteractionsAction(private val conversationViewModel: ConversationViewModel) : () -> Unit {
    override fun invoke() {
        // isLoading counts the loads in flight, so a page is requested only when none is running
        // and more history remains. This keeps repeated end-of-list signals from asking for the
        // same page twice.
        if (!conversationViewModel.isAllDataFetched() && conversationViewModel.isLoading.value == 0) {
            conversationViewModel.loadNextPage()
        }
    }
}

/** Opens the list of scheduled messages. */
internal class OpenScheduledMessagesAction(
    private val navHostController: NavHostController,
    private val id: String?,
    private val type: String?,
) : () -> Unit {
    override fun invoke() {
        navHostController.navigate(Screen.ScheduledMessages.route)
    }
}

/** Opens the composer options (attachments, snippets, schedule, links...). */
internal class OpenAttachmentsAction(
    private val focusManager: FocusManager,
    private val conversationViewModel: ConversationViewModel,
) : () -> Unit {
    override fun invoke() {
        // Dropping focus moves focus off the text field, which closes the keyboard before the
        // sheet opens.
        focusManager.clearFocus()
        conversationViewModel.setBottomSheetContent(ConversationBottomSheet.ComposerOptions)
    }
}

/** Opens the snippet list. */
internal class OpenSnippetsAction(
    private val focusManager: FocusManager,
    private val conversationViewModel: ConversationViewModel,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        conversationViewModel.setBottomSheetContent(ConversationBottomSheet.Snippets)
    }
}

/** Opens the preset schedule times. */
internal class OpenScheduleMessageAction(
    private val navHostController: NavHostController,
    private val conversationViewModel: ConversationViewModel,
    private val type: String?,
    private val id: String?,
) : () -> Unit {
    /**
     * Only swaps the sheet content through openScheduleMessage; no navigation takes place.
     */
    override fun invoke() = conversationViewModel.openScheduleMessage()
}

/** Switches the footer to the inline-note input. */
internal class StartRecordingAction(private val conversationViewModel: ConversationViewModel) : () -> Unit {
    override fun invoke() =
        conversationViewModel.setConversationFooterInputType(schedule.ConversationFooterInputType.INLINE_NOTE)
}

/** Switches the footer back to the message composer. */
internal class StopRecordingAction(private val conversationViewModel: ConversationViewModel) : () -> Unit {
    override fun invoke() =
        conversationViewModel.setConversationFooterInputType(schedule.ConversationFooterInputType.MESSAGE)
}

/** Sends the composed message, then shows the newest message. */
internal fun SendMessageAction(
    conversationViewModel: ConversationViewModel,
    scope: CoroutineScope,
    listState: LazyListState,
): () -> Unit = {
    conversationViewModel.sendMessage()
    scope.launch { listState.scrollToItem(0) }
}

/** Opens the channel choice of the composer. */
internal class OpenEmojiPickerAction(
    private val focusManager: FocusManager,
    private val conversationViewModel: ConversationViewModel,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        conversationViewModel.setBottomSheetContent(ConversationBottomSheet.ChannelSelection)
    }
}

/** Opens the translation language choice. */
internal class OpenTranslationOptionsAction(
    private val focusManager: FocusManager,
    private val conversationViewModel: ConversationViewModel,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        conversationViewModel.setBottomSheetContent(ConversationBottomSheet.Translation)
    }
}

/** Leaves the inline-note input. */
internal class CloseIxleTiaAction(private val conversationViewModel: ConversationViewModel) : () -> Unit {
    override fun invoke() =
        conversationViewModel.setConversationFooterInputType(schedule.ConversationFooterInputType.MESSAGE)
}

/** Adds the inline note, then shows the newest message. */
internal class SendIxleTiaAction(
    private val conversationViewModel: ConversationViewModel,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : () -> Unit {
    override fun invoke() {
        // The note is added first, then the list jumps to the newest item without animation.
        conversationViewModel.addIxleTia()
        scope.launch { listState.scrollToItem(0) }
    }
}

// ---- the message list -----------------------------------------------------------------------

/**
 * The conversation's messages, newest first (the list is laid out bottom-up), each day's messages
 * followed by the day's header, then a loading or error row at the top.
 */
internal fun ConversationMessagesContent(
    conversationViewModel: ConversationViewModel,
    interactionsList: Map<LocalDate, List<Interaction>>,
    isLoading: MutableState<Int>,
    isError: MutableState<Boolean>,
    channelPreferredName: String?,
    context: Context,
    exoPlayer: ExoPlayer,
    navHostController: NavHostController,
    playingItemIndex: MutableState<String?>,
    playingAudioItemIndex: MutableState<String?>,
    playing: MutableState<Boolean>,
    playerState: MutableState<android.media.MediaPlayer?>,
): LazyListScope.() -> Unit = {
    interactionsList.forEach { (date, interactions) ->
        val itemContent = ConversationItemsContent(
            interactions, conversationViewModel, channelPreferredName, context, exoPlayer, navHostController,
            playingItemIndex, playingAudioItemIndex, playing, playerState,
        )
        // In a bottom-up list, the items emitted first sit lowest, so each day's messages come
        // before its header and the header appears above them. For example, day D2 with messages
        // [a, b] and day D1 with [c] emit a, b, header D2, c, header D1, then the status row.
        // forEach keeps the map's own order, so the map must already be ordered newest day first.
        items(interactions.size) { index -> with(itemContent) { invoke(index) } }
        item {
            Box(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
                // The formatter uses the default locale for month names. LocalDate.now() is read
                // each time the header composes.
                Text(
                    text = if (date == LocalDate.now()) "Today" else date.format(DateTimeFormatter.ofPattern("MMM dd, yyyy")),
                    style = MaterialTheme.typography.caption,
                )
            }
        }
    }
    if (isLoading.value > 0 || isError.value) {
        // Emitted last, so it sits at the top of the list, above the oldest day. When the list is
        // both loading and in error, the error text wins: for example, a load count of 1 with the
        // error flag set shows "Could not load messages".
        item {
            Box(modifier = Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
                Text(
                    text = if (isError.value) "Could not load messages" else "Loading…",
                    style = MaterialTheme.typography.caption,
                )
            }
        }
    }
}

/** The selected message (its options sheet is open), and the contact, as the list's items read them. */
internal val ConversationViewModel.currentSelectedInteractionState get() = currentSelectedInteractionFlow
internal val ConversationViewModel.contactStateValue get() = contactState

/** Plays or stops an audio message at (position, id, address). */
internal fun ConversationViewModel.playAudioItem(position: Long, id: String, url: String) = onPlayAudioClick(position, id, url)

/** The label of the button under a message that has no comments yet: it opens the comments. */
internal object ConversationComposableLambdas {
    val lambda4: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        Text(text = androidx.compose.ui.res.stringResource(com.selderia.mobile.R.string.comments), style = MaterialTheme.typography.caption)
    }
}

/** A typing user's name as the indicator shows it, and avatar. */
internal val UserTyping.userName: String get() = "$firstName $lastName".trim().ifEmpty { username }
internal val UserTyping.userAvatar: String get() = avatar
