/*
 * Backs one team chat conversation, either with a single teammate or with a room, chosen by route
 * arguments read from SavedStateHandle at construction. Compose observes its snapshot state: the
 * message list, attachments, compose mode, speech text and countdown flags. The init block
 * launches independent coroutines in viewModelScope for the chosen kind of conversation, and
 * loadNextPage adds history fetches one at a time. A voice memo follows a fixed path:
 * startCountdown stores the recording and edited transcript, then sendVoiceMemo shows a
 * placeholder at the front of the list, uploads the file, sends the message and swaps in the
 * server's version. Playback and speech recognition are delegated to the audio manager and the
 * recognition service, and both are released in onCleared.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.MessageStatus
import app.chat.SendMessageMapper
import app.chat2.Message
import app.chat2.SendingStatus
import app.chat.model.RoomEntity
import app.room.RoomChatParticipant
import com.selderia.mobile.data.network.ConnectionLiveData
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.network.SocketService
import com.selderia.mobile.data.repositories.TeamChatRepository
import com.selderia.mobile.data.repositories.TeammatesRepository
import com.selderia.mobile.utils.MentionManager
import app.media.AudioItem
import com.selderia.mobile.utils.managers.AudioPlaybackManager
import com.selderia.mobile.utils.stt.VoskRecognitionService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import models.Teammate
import repositories.FileUploadApi
import repositories.ProfileImageApi
import repositories.ServiceRepository
import java.io.File

class TeamChatConversationViewModel(
    internal val teamChatRepository: TeamChatRepository,
    internal val teammatesRepository: TeammatesRepository,
    internal val roomRepository: ProfileImageApi,
    internal val mediaRepository: FileUploadApi,
    internal val socketService: SocketService,
    state: SavedStateHandle,
    private val IUserRepository: ServiceRepository,
    private val connectionLiveData: ConnectionLiveData,
    private val audioPlayerManager: AudioPlaybackManager,
    private val voskRecognitionService: VoskRecognitionService,
) : ViewModel() {

    /**
     * Page number of the history loaded so far; loadNextPage requests currentPage + 1 but never
     * changes this value itself.
     */
    var currentPage = 0

    @Suppress("PropertyName")
    private val _countdownValue = mutableStateOf(3)

    val countdownValue: MutableState<Int>
        get() = _countdownValue

    @Suppress("PropertyName")
    private val _speechRecognitionLoading = mutableStateOf(true)

    val speechRecognitionLoading: MutableState<Boolean>
        get() = _speechRecognitionLoading

    @Suppress("PropertyName")
    private val _speechText = mutableStateOf("")

    @Suppress("PropertyName")
    private val _recordedVoiceMemo = mutableStateOf<File?>(null)

    val speechText: MutableState<String>
        get() = _speechText

    @Suppress("PropertyName")
    private val _isCountingDown = mutableStateOf(false)

    val isCountingDown: MutableState<Boolean>
        get() = _isCountingDown

    /**
     * Kept so that resetComposeState and cancelCountdownForEdit can cancel a countdown that is
     * still running.
     */
    private var countdownJob: Job? = null
    /**
     * Set only by markEndPage and never reset in this class; once it is true, loadNextPage does
     * nothing.
     */
    private var isEndPage = false

    @Suppress("MemberVisibilityCanBePrivate")
    val interactionsList = SnapshotStateList<Message>()

    @Suppress("MemberVisibilityCanBePrivate")
    val inputFilesState = SnapshotStateList<Attachment>()

    /**
     * Required route argument; a missing key makes the !! throw during construction. The same id
     * is sent as toUserId for both kinds of conversation, with isRoom telling them apart.
     */
    var teammateId: String = state["userId"]!!
        private set

    val teammate: MutableState<Teammate?> = mutableStateOf<Teammate?>(null)

    private val _teammates = SnapshotStateList<Teammate>()

    @Suppress("MemberVisibilityCanBePrivate")
    val teammates: SnapshotStateList<Teammate>
        get() = _teammates

    // is this conversation with a room or a teammate
    var isRoom: Boolean = state["is_room_arg"]!!
        private set

    private val _room = mutableStateOf<RoomEntity?>(null)

    @Suppress("MemberVisibilityCanBePrivate")
    val room: MutableState<RoomEntity?>
        get() = _room
    private val _roomParticipants = SnapshotStateList<RoomChatParticipant>()

    @Suppress("MemberVisibilityCanBePrivate")
    val roomParticipants: SnapshotStateList<RoomChatParticipant>
        get() = _roomParticipants

    // Mention system
    val mentionSystem = MentionManager()

    /**
     * Registered under CoroutineExceptionHandler.Key, the key coroutines look up to find their
     * handler, so adding it to a launch context makes it that launch's handler.
     */
    private val _coroutineExceptionHandler = CoroutineExceptionLogger(CoroutineExceptionHandler.Key)

    /**
     * Its value can be null, so every use below reads the user id as nullable or stops when it is
     * missing.
     */
    internal val currentUserState = IUserRepository.observeCurrentUser(viewModelScope)

    // Playback state from the audio player manager
    val audioPlayerState
        get() = audioPlayerManager.playbackRate

    @Suppress("MemberVisibilityCanBePrivate")
    val isLoading: MutableState<Int> = mutableStateOf(0)

    @Suppress("MemberVisibilityCanBePrivate")
    val isError: MutableState<Boolean> = mutableStateOf(false)

    @Suppress("PropertyName")
    private val _composeMode = mutableStateOf(ComposeMode.VOICE)

    @Suppress("MemberVisibilityCanBePrivate")
    val composeMode: MutableState<ComposeMode>
        get() = _composeMode

    // Track selected voice memo for playback
    private val selectedVoiceMemoInteractionId = mutableStateOf<String?>(null)

    init {
        Log.d("TeamChatConversationVM", "Route Parameter UserId: $teammateId isRoom: $isRoom")

        // Room conversations launch four coroutines and teammate conversations launch one. Each
        // launch is independent, so the order in which they finish is not fixed.
        if (isRoom) {
            viewModelScope.launch { GetRoomLambda(this@TeamChatConversationViewModel)() }
            viewModelScope.launch { PrefetchRoomLambda(this@TeamChatConversationViewModel)() }
            viewModelScope.launch { getTeammatesCachedList() }
            // Only this launch carries the logging handler, so an uncaught exception here is
            // logged instead of going to the default handler.
            viewModelScope.launch(_coroutineExceptionHandler) { FetchRoomParticipantsLambda(this@TeamChatConversationViewModel)() }
        } else {
            viewModelScope.launch { getTeammate() }
        }

        // These two collectors run for both kinds of conversation.
        viewModelScope.launch { CollectSocketMessagesLambda(this@TeamChatConversationViewModel)() }
        viewModelScope.launch { collectSocketTeamCHatMessageStatusUpdateFlow() }

        // The service receives viewModelScope and a callback that holds this ViewModel; onCleared
        // destroys it.
        voskRecognitionService.initialize(TeamChatSttCallback(this), viewModelScope)
    }

    /**
     * Sends a status for a cursor through the repository. Only on success is the local list
     * updated through onInteractionStatusUpdated; a failure is ignored, with no retry and no error
     * state.
     */
    internal suspend fun sendMessage(
        toUserId: String,
        status: MessageStatus,
        cursorId: String,
    ) {
        val result = teamChatRepository.updateInteractionStatus(toUserId, status, cursorId)
        result
            .handleAsync(
                onSuccess = {
                    onInteractionStatusUpdated(toUserId, status)
                },
                onFailure = {},
            )
    }

    internal fun queueVoiceMemo(interaction: Message) {
        // Only voice memos are queued; any other message type is ignored. The queue item takes the
        // message id, which playVoiceMemo relies on to find it.
        if (interaction is Message.VoiceMemo) {
            audioPlayerManager.prependItems(
                listOf(AudioItem(interaction.id, interaction.audioUrls)),
            )
        }
    }

    internal fun appendInteractions(
        interactionsList: List<Message>,
        updateStatus: Boolean,
    ) {
        // The parameter shadows the property, so below, unqualified interactionsList means the
        // incoming batch and this.interactionsList means the list on screen.
        Log.d(TAG, "Appending Interactions, Status: $updateStatus")

        // When nothing is shown yet, the whole batch is added without any id check.
        if (this.interactionsList.isEmpty()) {
            this.interactionsList.addAll(interactionsList)
        } else {
            // Keeps only messages whose id is not already shown. For example, shown ids a and b
            // with incoming b and c leave just c. The result is null when nothing is new.
            val newInteractions: List<Message>? =
                interactionsList.filter { it.id !in this.interactionsList.map { interaction -> interaction.id } }
                    .takeIf { it.isNotEmpty() }

            newInteractions?.let { list ->
                this.interactionsList.addAll(list)

                // Whether the new messages are marked read is decided by the first of them alone.
                if (updateStatus && !list.first().isVisibleTo(currentUserState.value?.id)) {
                    viewModelScope.launch { markInteractionRead(list) }
                }
            }
        }

        Log.d(
            TAG,
            "Not empty: ${interactionsList.isNotEmpty()}, updateStatus: $updateStatus, " +
                "First is read: ${interactionsList.firstOrNull()?.isVisibleTo(currentUserState.value?.id)}",
        )

        // This check looks at the first message of the incoming batch, whether or not any of the
        // batch was new.
        val firstToMarkAsReadList: List<Message>? =
            if (interactionsList.isNotEmpty() &&
                updateStatus &&
                !interactionsList.first().isVisibleTo(currentUserState.value?.id)
            ) {
                interactionsList
            } else {
                null
            }
        if (firstToMarkAsReadList != null) {
            viewModelScope.launch { markInteractionReadLogged(firstToMarkAsReadList) }
        }

        // Voice memos from the whole incoming batch are put ahead of the current queue, each keyed
        // by its message id.
        val audioList = interactionsList
            .filterIsInstance<Message.VoiceMemo>()
            .map { AudioItem(it.id, it.audioUrls) }

        audioPlayerManager.prependItems(audioList)
    }

    fun updateMentionText(textValue: TextFieldValue) {
        // Passes the selection start as the cursor position along with the text.
        mentionSystem.onInlineTextChanged(textValue, textValue.selection.start)
    }

    fun setSpeechText(value: String) {
        _speechText.value = value
    }

    fun startSpeechRecognition() {
        _speechRecognitionLoading.value = true
        voskRecognitionService.startListening()
    }

    fun stopSpeechRecognition() {
        voskRecognitionService.stopListening()
    }

    fun loadNextPage() {
        Log.d("TeamChatConversationVM", "Next Page Called")
        // With currentPage 0, for example, this asks for page 1.
        val nextPage: Int = currentPage + 1
        Log.d("TeamChatConversationVM", "Loading page $nextPage")
        // Allows one fetch at a time: a non-zero loading count or a reached end page stops the
        // call before any state changes.
        if (isLoading.value > 0 || isEndPage) {
            return
        }
        // Clears an earlier error before the new fetch starts.
        isError.value = false

        viewModelScope.launch { FetchInteractionsLambda(this@TeamChatConversationViewModel, nextPage, Ref.BooleanRef())() }
    }

    fun stopAudio() {
        audioPlayerManager.stop()
    }

    fun pauseAudio() {
        audioPlayerManager.pause()
    }

    /**
     * Toggle voice memo playback - pause if playing, otherwise play or resume
     */
    fun toggleVoiceMemoPlayback() {
        if (audioPlayerManager.isPlaying.value) {
            audioPlayerManager.pausePlayback()
        } else {
            audioPlayerManager.playOrResume()
            // Update selected voice memo if we don't have one
            if (selectedVoiceMemoInteractionId.value == null) {
                val itemId = audioPlayerManager.currentPlayingAudioItem?.id
                selectedVoiceMemoInteractionId.value = itemId
            }
        }
    }

    /**
     * Check if audio is currently playing
     */
    val audioIsPlaying: MutableState<Boolean>
        get() = audioPlayerManager.isPlaying

    fun getPlaybackQueue(): SnapshotStateList<AudioItem> {
        return audioPlayerManager.items
    }

    // Play a specific voice memo
    fun playVoiceMemo(interaction: Message) {
        // This works because queued items use the message id as their id.
        audioPlayerManager.playItem(interaction.id)
        selectedVoiceMemoInteractionId.value = interaction.id
        Log.d(TAG, "playVoiceMemo: $interaction")
    }

    fun markEndPage() {
        isEndPage = true
    }

    // resets UI compose voice/text switch
    fun resetComposeState() {
        // cancel countdown if running
        countdownJob?.cancel()
        _speechText.value = ""
        _isCountingDown.value = false
        // reset mode to voice
        if (_composeMode.value != ComposeMode.VOICE) {
            _composeMode.value = ComposeMode.VOICE
        }
    }

    // Finish compose voice recording: switch back to voice mode and send
    fun finishVoiceRecording() {
        // The mode goes back to VOICE before sending, whatever mode was active.
        _composeMode.value = ComposeMode.VOICE
        sendVoiceMemo()
    }

    fun sendVoiceMemo() {
        // Text, file and mention ids are captured before the fields are cleared, so the send below
        // works from this snapshot.
        val text = _speechText.value
        val localFile = _recordedVoiceMemo.value
        val mentions = mentionSystem.getMentions()
        val mentionUserIds = mentions.map { it.userId }

        // These are cleared before the null check, so a second call cannot send the same recording
        // again.
        _speechText.value = ""
        _recordedVoiceMemo.value = null

        localFile?.let { file ->
            val timestamp = System.currentTimeMillis()
            val localUri: Uri = file.toUri()

            val interaction =
                Message.SentVoiceMemo(
                    toUserId = teammateId,
                    sentFromUserId = null,
                    forUserId = null,
                    toUserName = null,
                    revision = null,
                    sentFromUserName = null,
                    msgId = timestamp,
                    audioUrl = localUri,
                    interactionId = null,
                    sentAt = timestamp,
                    transcript = text,
                )
            // The placeholder stays at the front until the server reply replaces it.
            interactionsList.add(0, interaction)

            // queue the local file for playback
            audioPlayerManager.addItems(
                0,
                listOf(AudioItem(interaction.id, file.absolutePath)),
            )

            viewModelScope.launch {
                // The message is sent only after the upload succeeds, and it carries the returned
                // file data along with the local uri and the mention ids.
                mediaRepository
                    .uploadFile("audio", listOf(file))
                    .handleAsync(
                        onSuccess = { fileUploadResponse ->
                            Log.d(
                                TAG,
                                "sendVoiceMemo: ${fileUploadResponse.data}",
                            )
                            val result =
                                teamChatRepository.sendMessage(
                                    toUserId = teammateId,
                                    text = text,
                                    msgId = timestamp,
                                    sentFromUserId = currentUserState.value?.dataUserId,
                                    localUri = localUri,
                                    files = fileUploadResponse.data,
                                    isToRoom = isRoom,
                                    mentions = mentionUserIds,
                                )
                            when (result) {
                                is Result.Success -> {
                                    // Finds the placeholder by its timestamp msgId, or an entry
                                    // that already carries the server's interaction id.
                                    val index = interactionsList.indexOfFirst { it ->
                                        it is Message.SentVoiceMemo &&
                                            (
                                                it.msgId == timestamp ||
                                                    it.id == result.data!!.interactionId
                                                )
                                    }
                                    val responseInteraction =
                                        SendMessageMapper.mapSendMessageResponse(
                                            response = result.data!!,
                                        )
                                    Log.d(
                                        TAG,
                                        "sendMessage: Resource Success $result \n mapped interaction" +
                                            " $responseInteraction",
                                    )
                                    // Replaces the match in place; with no match, the server's
                                    // message is added at the front.
                                    if (index > -1) {
                                        interactionsList[index] = responseInteraction
                                    } else {
                                        interactionsList.add(0, responseInteraction)
                                    }
                                    // The server message's audio is then queued ahead of the
                                    // current queue.
                                    queueVoiceMemo(interaction = responseInteraction)
                                    Log.d(TAG, "Found index: $index")
                                }
                                is Result.Failure -> {
                                    // Either failure path marks the placeholder object itself as
                                    // ERROR and leaves it in the list.
                                    interaction.sendingStatus = SendingStatus.ERROR
                                }
                            }
                        },
                        onFailure = {
                            interaction.sendingStatus = SendingStatus.ERROR
                        },
                    )
            }
        }
    }

    fun startCountdown(
        recordedFile: File?,
        editedText: String,
    ) {
        // Store the recording data
        _speechText.value = editedText
        // Both values are stored for sendVoiceMemo, which reads them and clears them.
        _recordedVoiceMemo.value = recordedFile

        // Start the countdown
        _isCountingDown.value = true
        _countdownValue.value = 3

        // The countdown runs in viewModelScope with conversationDataRefreshAction; cancelling
        // countdownJob stops it.
        countdownJob = viewModelScope.launch { CountdownCoroutine(conversationDataRefreshAction) }
    }

    fun getMentionSuggestions() = mentionSystem.ixleTiaTextState

    fun getSelectedVoiceMemo(): MutableState<String?> = selectedVoiceMemoInteractionId

    fun getConnectionLiveData(): ConnectionLiveData = connectionLiveData

    fun toggleComposeMode() {
        val currentMode: ComposeMode = _composeMode.value
        // Switches only between TEXT and VOICE; any other mode, such as EDIT_VOICE set by
        // cancelCountdownForEdit, is left as it is.
        when (currentMode) {
            ComposeMode.TEXT -> {
                _composeMode.value = ComposeMode.VOICE
            }
            ComposeMode.VOICE -> {
                _composeMode.value = ComposeMode.TEXT
            }
            else -> {}
        }
    }

    /**
     * Cancels the countdown and switches to voice editing
     */
    fun cancelCountdownForEdit() {
        countdownJob?.cancel()
        _isCountingDown.value = false
        // Only the countdown stops; the speech text and the stored recording are kept so they can
        // be edited.
        _composeMode.value = ComposeMode.EDIT_VOICE
    }

    /**
     * Cleanup
     */
    override fun onCleared() {
        // Releases the player and the recognizer when the ViewModel is cleared; the framework
        // cancels viewModelScope coroutines at the same point.
        audioPlayerManager.release()
        voskRecognitionService.destroy()
    }

    companion object {
        private const val TAG = "TeamChatConversationVM"
    }

    /**
     * After the server accepted a status for this conversation: a READ marks the incoming messages
     * shown as read by the current user (their readBy lists the user).
     */
    private fun onInteractionStatusUpdated(toUserId: String, status: MessageStatus) {
        // Only a READ status for this conversation applies; other statuses and other conversations
        // change nothing.
        if (status != MessageStatus.READ || toUserId != teammateId) return
        // Without a known current user, nothing is marked.
        val currentUserId = currentUserState.value?.dataUserId ?: return
        interactionsList.forEachIndexed { index, message ->
            if (message.direction == app.chat.InteractionDirection.INCOMING && currentUserId !in message.readBy) {
                val readBy = message.readBy + currentUserId
                // Setting the element by index is a structural change that the SnapshotStateList
                // reports. Message types outside the four listed are written back unchanged.
                interactionsList[index] = when (message) {
                    is Message.TextMessage -> message.copyWithReadBy(readBy)
                    is Message.FileMessage -> message.copyWithReadBy(readBy)
                    is Message.VoiceMemo -> message.copyWithReadBy(readBy)
                    is Message.TaskMessage -> message.copyWithReadBy(readBy)
                    else -> message
                }
            }
        }
    }

    /** The voice-memo player's speed button: moves to the next playback speed. */
    fun playBackSpeedButtonAction() = audioPlayerManager.cyclePlaybackRate()
}
