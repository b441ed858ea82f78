/*
 * Drives one conversation screen. Route arguments from the SavedStateHandle pick either a contact
 * or an unclassified channel. The init blocks then start loading channels, integrations,
 * translation data and scheduled-message counts, and start listening to the socket's typing and
 * live-message streams. Interactions live in one snapshot list, newest first, which is filled page
 * by page and merged with live and locally sent entries. Outgoing texts and images appear at once
 * as SENDING entries keyed by their send timestamp, and the server's answer updates them later.
 * The reply channel is settled once both the own channel list and the first page have arrived, in
 * either order.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.domain.usecases.analytics.AnalyticsTracker
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.domain.usecases.blocknumbers.UnblockContactUseCase
import com.selderia.mobile.domain.usecases.blocknumbers.UnblockUnclassifiedChannelUseCase
import app.model.ChannelType
import app.model.UserChannel
import com.google.gson.Gson
import com.selderia.mobile.R
import translation.model.TranslatedText
import translation.model.TranslationLanguage
import translation.model.TranslationPreferences
import com.selderia.mobile.data.network.ConnectionLiveData
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.network.SocketService
import com.selderia.mobile.data.repositories.ContactsRepository
import com.selderia.mobile.data.repositories.ConversationRepository
import com.selderia.mobile.data.repositories.IntegrationsRepository
import com.selderia.mobile.data.repositories.MessageRepository
import com.selderia.mobile.domain.usecases.ChangeTaskStatusUseCase
import com.selderia.mobile.domain.usecases.OutGoingCallUseCase
import com.selderia.mobile.domain.usecases.channels.InternalChannelUseCase
import com.selderia.mobile.domain.usecases.classification.sentimentAnalysis.SentimentAnalysisUseCase
import com.selderia.mobile.domain.usecases.conversation.interfaces.UserIsTypingUseCase
import com.selderia.mobile.domain.usecases.inlinenotes.AddIxleTiaUseCase
import com.selderia.mobile.domain.usecases.inlinenotes.DeleteIxleTiaInteractionUseCase
import com.selderia.mobile.domain.usecases.message.SendWhatsAppMessageUseCase
import com.selderia.mobile.presentation.ui.screens.InteractionUiState
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import com.selderia.mobile.utils.MentionManager
import com.selderia.mobile.utils.copyToClipboard
import contact.dto.BlockedStatus
import contact.dto.ContactDetails
import schedule.ConversationFooterInputType
import schedule.ScheduleMessage
import schedule.Show24HoursErrorState
import com.selderia.mobile.utils.formatErrorMessage
import com.selderia.mobile.utils.isValidPhoneNumber
import app.interaction.ContentType
import app.interaction.Direction
import app.interaction.Interaction
import com.selderia.mobile.presentation.viewmodels.contacts.toContactDetails
import app.interaction.InteractionBodyItem
import app.interaction.InteractionType
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.AudioItem
import app.media.VideoItem
import app.messaging.MessageResult
import app.chat.MessageStatus
import app.ixletia.IxleTiaItemType
import com.selderia.mobile.domain.usecases.schedulemessage.GetScheduledMessagesNumberByChannelIdUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageCustomTimeUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageMondayUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageTomorrowUseCase
import api.CallSentimentResult
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsScreen
import app.analytics.CallType
import transcription.TranscriptionContent
import transcription.TranscriptionLine
import com.selderia.mobile.domain.usecases.translation.GetAvailableTranslationLanguagesUseCase
import com.selderia.mobile.domain.usecases.translation.GetUserTranslationPrefsUseCase
import com.selderia.mobile.domain.usecases.MessageTranslator
import chat.recent.UserTyping
import com.selderia.mobile.data.repositories.InboxesRepository
import com.selderia.mobile.data.repositories.getUnclassifiedChannel
import com.selderia.mobile.data.repositories.sendGenericMessage
import repositories.ServiceRepository

/**
 * Repositories and use cases are used only through the calls below. The enter/leave view use cases
 * and AnalyticsScreen.MESSAGE go straight to BaseEventViewModel. Property initialisers and init
 * blocks run in the order they are written, so the route arguments are read before anything that
 * uses type, id or unclassifiedChannelId.
 */
class ConversationViewModel(
    internal val conversationRepository: ConversationRepository,
    internal val messageRepository: MessageRepository,
    internal val state: SavedStateHandle,
    private val outGoingCallUseCase: OutGoingCallUseCase,
    internal val changeTaskStatusUseCase: ChangeTaskStatusUseCase,
    internal val contactsRepository: ContactsRepository,
    private val IUserRepository: ServiceRepository,
    internal val integrationsRepository: IntegrationsRepository,
    private val unblockContactUseCase: UnblockContactUseCase,
    private val unblockUnclassifiedChannelUseCase: UnblockUnclassifiedChannelUseCase,
    private val socketService: SocketService,
    private val connectionLiveData: ConnectionLiveData,
    private val userIsTypingUseCase: UserIsTypingUseCase,
    iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
    iPostLeaveEventUseCase: PostLeaveViewEventUseCase,
    private val addInlineNotesUseCase: AddIxleTiaUseCase,
    private val deleteIxleTiaInteractionUserCase: DeleteIxleTiaInteractionUseCase,
    private val getInternalChannelsUseCase: InternalChannelUseCase,
    private val scheduleMessageTomorrowUseCase: ScheduleMessageTomorrowUseCase,
    private val scheduleMessageMondayUseCase: ScheduleMessageMondayUseCase,
    private val scheduleMessageCustomTimeUseCase: ScheduleMessageCustomTimeUseCase,
    internal val numberOfScheduledMessagesByChannelIdUseCase: GetScheduledMessagesNumberByChannelIdUseCase,
    private val sendWhatsAppMessageUseCase: SendWhatsAppMessageUseCase,
    private val getCallSentimentAnalysisUseCase: SentimentAnalysisUseCase,
    private val getUserTranslationPrefsUseCase: GetUserTranslationPrefsUseCase,
    internal val translateTextUseCase: MessageTranslator,
    private val getAvailableTranslationLanguagesUseCase: GetAvailableTranslationLanguagesUseCase,
    internal val inboxesRepository: InboxesRepository,
    internal val trackAnalyticsEventUseCase: AnalyticsTracker,
) : BaseEventViewModel(iPostEnterViewEventUseCase, iPostLeaveEventUseCase, AnalyticsScreen.MESSAGE) {
    // Channel of this conversation's interactions, null until loadPage finds one. While it is
    // null, setTextInput sends no typing events, isOfThisConversation skips its channel test, and
    // addIxleTia passes null as the channel.
    private var _interactionChannelId: String? = null
    private var _recordDownloadingId: Long? = null
    // Whether a typing start was last reported. It flips only after the typing call's flow has
    // completed.
    private var _userIsTyping: Boolean = false
    // Set when a page comes back empty without an error. reloadMessages and
    // refreshLatestInteractions clear it.
    private var fetchedAllData = false
    // Channel type value of the newest message on page 1, or the phone value when page 1 holds
    // only notes and tasks. getCurrentChannelType falls back to it when no contact channel is
    // chosen, and onMyChannelsLoaded uses it to pick both channels.
    internal var finalInteractionChannelType: String? = null
    // Contact's and own channel values of that newest message, filled by
    // setFinalInteractionChannelValues. setChannelsFromTypeOrDefault uses them to choose between
    // several channels of the same type; null means any channel of the type matches.
    internal var finalInteractionContactChannelValue: String? = null
    private var finalInteractionUserChannelValue: String? = null
    // The flow has no replay and no buffer. emit suspends until every current collector takes the
    // event, and an event emitted with no collector is dropped. It carries Show and Hide requests
    // for the bottom sheet.
    private val _bottomSheetEventFlow = MutableSharedFlow<ConversationEvent>()
    // Same flow setup as the bottom-sheet events. It carries snackbar messages, and the Empty
    // message sent when the chosen channels do not match for a send or schedule.
    private val _eventFlow = MutableSharedFlow<ConversationMessage>()
    // Route type argument. "contacts" marks a contact conversation and makes id a contact id;
    // getCurrentChannelType treats any other value as a channel type.
    internal var type = ""
    // Route id argument, "-1" when absent. It is a contact id, or in the other case the fallback
    // unclassified channel id. It also goes into every page load and analytics event.
    internal var id: String? = "-1"
    // Starts from the route's is_blocked_channel flag. Only a successful unblock call changes it,
    // to UNBLOCKED.
    private val _isBlockedStatusState = mutableStateOf(BlockedStatus.UNBLOCKED)
    private val _myChannelsList = mutableStateOf<List<UserChannel>>(emptyList())
    private val _contactChannelsList = mutableStateOf<List<UserChannel>>(emptyList())
    // True from the start of deleteMessage's coroutine until its first delete result arrives.
    private val _loadingSate = mutableStateOf(false)
    // Own phone channel value, empty until the own channels arrive or when there is none. Phone
    // sends and schedules fall back to it when no own channel is chosen, and every page load
    // passes it.
    internal var internalPhoneChannelValue: String = ""
    // Interaction picked by selectInteraction. copyInteractionText and deleteMessage act on it,
    // and clearCurrentSelectedInteraction resets it.
    private var _currentSelectedInteraction = mutableStateOf<Interaction?>(null)
    private val _contactState = mutableStateOf<ContactDetails?>(null)
    private val _myCurrentChannel = mutableStateOf<UserChannel?>(null)
    private val _contactCurrentChannel = mutableStateOf<UserChannel?>(null)
    // Channel types offered for this conversation. resetChannels empties it together with the
    // channel lists.
    internal val availableChannelsTypeSet = mutableSetOf<ChannelType>()
    // Attachments waiting in the composer. Sending or scheduling clears them once the send has
    // taken its own copy.
    private val _urisListState = mutableStateListOf<Uri>()
    private val _isZoomLinked = mutableStateOf(false)
    private val _isCalendlyLinked = mutableStateOf(false)
    private val _zoomGeneratedLink = mutableStateOf<String?>(null)
    private val _calendlyInviteLink = mutableStateOf<String?>(null)
    private val _textInput = mutableStateOf("")
    // All loaded interactions, newest first. Local sends, inline notes and live notifications are
    // inserted at index 0, while older pages are appended at the end. Entries are matched by id,
    // and local sends also by localId, the send timestamp.
    internal val _interactionsList = mutableStateListOf<Interaction>()
    // 24-hour reply-window banner, set by handleSocialSendMessageResponse; NONE hides it.
    // Switching to another channel clears only the in-conversation variants, not the footer ones.
    private val _show24HoursErrorState = mutableStateOf(Show24HoursErrorState.NONE)
    // Users typing in this conversation, with at most one entry per userId.
    private val _usersTypingStateList = mutableStateListOf<UserTyping>()
    // Sheet state. ErrorState is the resting value that dismissBottomSheet and the None sheet
    // content reset it to.
    private val _currentBottomSheetType = mutableStateOf<InteractionUiState>(InteractionUiState.ErrorState)
    private val _conversationFooterInputType = mutableStateOf(ConversationFooterInputType.MESSAGE)
    // Saved playback per content id, in insertion order. These are plain maps, not snapshot state,
    // so writing to them triggers no recomposition by itself; the playing-id states below do.
    private val _videoItemMap = LinkedHashMap<String, VideoItem>()
    private val _audioItemMap = LinkedHashMap<String, AudioItem>()
    // Toggled only through setExoPlayerLoading.
    private val _isExoPlayerLoading = mutableStateOf(false)
    // Scheduled-message count. NumberOfScheduledMessagesCollector sets it, each successful
    // schedule adds one, and decrementScheduledCount subtracts.
    private val _numberOfScheduledMessages = mutableStateOf(0)
    // Custom schedule draft, null until prepareScheduleCustomTime runs. While it is null,
    // setScheduleDate and setScheduleTime leave it null.
    private val _scheduleMessageCustomTime = mutableStateOf<ScheduleMessage.ScheduleMessageCustomTime?>(null)
    // Each UiResult state starts as Loading and holds that until its first result arrives.
    private val _callSentimentAnalysis = mutableStateOf<UiResult<CallSentimentResult>>(UiResult.Loading)
    private val _translationPrefsState = mutableStateOf<UiResult<TranslationPreferences>>(UiResult.Loading)
    private val _translatedTextState = mutableStateOf<UiResult<TranslatedText>>(UiResult.Loading)
    private val _availableLanguages = mutableStateOf<UiResult<List<TranslationLanguage>>>(UiResult.Loading)
    // isError is set by a failed page load. isLoading counts page loads in flight, and more than
    // one can run at once. currentPage is the last page loaded, 0 for none.
    internal val isError = mutableStateOf(false)
    internal val isLoading = mutableStateOf(0)
    internal var currentPage = mutableStateOf(0)
    // Same object as the constructor parameter, exposed through connectionStatus.
    private val connectionStatusLiveData = connectionLiveData
    internal val mentionSystem = MentionManager()
    // Content ids of the playing video and the playing audio, null when none. A play click on one
    // kind clears the other, so after any click at most one of them is set.
    private val currentlyPlayingIndex = mutableStateOf<String?>(null)
    private val currentlyAudioPlayingIndex = mutableStateOf<String?>(null)
    // Unclassified channel of a non-contact conversation. It stays "-1" in a contact conversation
    // unless the route gave one.
    internal var unclassifiedChannelId: String? = null
    // Route channel_value. It is the fallback for the contact's channel value in sends, schedules
    // and getContactChannelValue. It is also the fallback for the own value in local entries and
    // note deletes.
    internal var channelValue: String? = null

    // Reads the route first, then starts the loads and listeners in separate coroutines. Their
    // results arrive in any order, which onMyChannelsLoaded and loadPage both account for.
    init {
        type = state.get<String>("type") ?: ""
        id = state.get<String>("id") ?: "-1"
        unclassifiedChannelId = state.get<String>("unclassified_id") ?: "-1"
        // The inbox opens an unclassified conversation as {channel type}/{unclassified channel id}, with
        // no unclassified_id argument: the id is then that channel's.
        if (unclassifiedChannelId == "-1" && type != "contacts" && id != null) unclassifiedChannelId = id
        channelValue = state.get<String>("channel_value")
        // The value is read as Any and compared with true, so only a Boolean true yields BLOCKED.
        // A missing value, false or a string all give UNBLOCKED.
        _isBlockedStatusState.value =
            if (state.get<Any>("is_blocked_channel") == true) BlockedStatus.BLOCKED else BlockedStatus.UNBLOCKED
        // Contact conversation: details and channels load in separate coroutines. A failure leaves
        // contactState null or the channel list empty, with no error shown.
        if (type == "contacts") {
            id?.let { contactId ->
                viewModelScope.launch {
                    contactsRepository.getContactDetails(contactId).handle(
                        onSuccess = { _contactState.value = it.value.toContactDetails() },
                        onFailure = {},
                    )
                }
            }
            getContactChannels()
        } else {
            // Unclassified conversation: its channel list comes from the unclassified channel id.
            // A failure is ignored, and any exception is only printed.
            viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
                conversationRepository.getUnclassifiedChannel(unclassifiedChannelId ?: "-1").handle(
                    onSuccess = { _contactChannelsList.value = it.value },
                    onFailure = {},
                )
            }
        }
        // Each successful emission replaces the own channel list, with nulls removed, and reruns
        // onMyChannelsLoaded. Loading and failure emissions are ignored.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            getInternalChannelsUseCase.invoke().collect { result -> (result as? UiResult.Success)?.value?.let { _myChannelsList.value = it.filterNotNull(); onMyChannelsLoaded(it.filterNotNull()) } }
        }
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            // Anything other than a Success holding true counts as not linked. The two checks run
            // one after the other.
            _isZoomLinked.value = (integrationsRepository.isZoomLinked() as? Result.Success)?.value == true
            _isCalendlyLinked.value = (integrationsRepository.isCalendlyLinked() as? Result.Success)?.value == true
        }
        viewModelScope.launch {
            // Other users' typing in this conversation: a start shows them once, a stop removes them.
            val ownUserId = IUserRepository.getCurrentUser()?.id
            socketService.listenToUsersTyping(ownUserId).collect { (channelId, user, typing) ->
                if (channelId == _interactionChannelId) {
                    // Removing first, then adding only on a start, keeps one entry per user and
                    // moves a repeated starter to the end.
                    _usersTypingStateList.removeAll { it.userId == user.userId }
                    if (typing) _usersTypingStateList.add(user)
                }
            }
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            // Every emission, Loading and Failure included, replaces the state. The same holds for
            // the language list below.
            getUserTranslationPrefsUseCase.invoke().collect { _translationPrefsState.value = it }
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            getAvailableTranslationLanguagesUseCase.invoke().collect { _availableLanguages.value = it }
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            // The route's id (the contact's, or the unclassified channel's) is known from the start.
            NumberOfScheduledMessagesCollector(this@ConversationViewModel).collect()
        }
    }

    // The getters below return the state holders themselves, not read-only views, so the screen
    // can also write them. Only the two event flows are wrapped by asSharedFlow, and
    // recordDownloadingId is a plain value, not state.
    val recordDownloadingId get() = _recordDownloadingId
    val scheduleMessageCustomTimeFlow get() = _scheduleMessageCustomTime
    val show24HoursErrorState get() = _show24HoursErrorState
    val textInput get() = _textInput
    val translatedTextFlow get() = _translatedTextState
    val translationPrefsFlow get() = _translationPrefsState
    val urisListState get() = _urisListState
    val usersTypingStateList get() = _usersTypingStateList
    val videoItemMap get() = _videoItemMap
    val isBlockedStatus get() = _isBlockedStatusState
    val isCalendlyLinkedFlow get() = _isCalendlyLinked
    val isErrorFlow get() = isError
    val isExoPlayerLoading get() = _isExoPlayerLoading
    val isLoadingFlow get() = isLoading
    val isZoomLinkedFlow get() = _isZoomLinked
    val audioItemMap get() = _audioItemMap
    val availableLanguagesFlow get() = _availableLanguages
    val bottomSheetEvents: SharedFlow<ConversationEvent> get() = _bottomSheetEventFlow.asSharedFlow()
    val calendlyInviteLinkFlow get() = _calendlyInviteLink
    val callSentimentAnalysisFlow get() = _callSentimentAnalysis
    val connectionStatus get() = connectionStatusLiveData
    val contactChannelsState get() = _contactChannelsList
    val contactCurrentChannelState get() = _contactCurrentChannel
    val contactState get() = _contactState
    val conversationFooterInputType get() = _conversationFooterInputType
    val currentBottomSheetType get() = _currentBottomSheetType
    val currentPageFlow get() = currentPage
    val currentSelectedInteractionFlow get() = _currentSelectedInteraction
    val currentlyAudioPlayingIndexFlow get() = currentlyAudioPlayingIndex
    val currentlyPlayingIndexFlow get() = currentlyPlayingIndex
    val eventFlow: SharedFlow<ConversationMessage> get() = _eventFlow.asSharedFlow()
    val zoomGeneratedLinkFlow get() = _zoomGeneratedLink
    val ixleTiaTextState get() = mentionSystem.ixleTiaTextState
    val interactionChannelIdValue get() = _interactionChannelId
    val loadingFlow get() = _loadingSate
    val mention get() = mentionSystem
    val myChannelsState get() = _myChannelsList
    val myCurrentChannelState get() = _myCurrentChannel
    val numberOfScheduledMessagesFlow get() = _numberOfScheduledMessages

    // groupByTo with a LinkedHashMap keeps first-seen order, so days come newest first and each
    // day keeps the list's order. Example: [day 2 late, day 2 early, day 1] gives {day 2: [late,
    // early], day 1: [...]}. The list is regrouped on every call.
    fun getInteractionsByDate() = _interactionsList.groupByTo(linkedMapOf()) { it.date.toLocalDate() }

    fun markAllDataFetched() { fetchedAllData = true }
    fun isAllDataFetched() = fetchedAllData

    fun setBottomSheetType(type: InteractionUiState) { _currentBottomSheetType.value = type }

    fun setConversationFooterInputType(conversationFooterInputType: ConversationFooterInputType) {
        _conversationFooterInputType.value = conversationFooterInputType
    }

    fun setExoPlayerLoading(loading: Boolean) { _isExoPlayerLoading.value = loading }

    // Reports typing only on changes: a start when the text becomes non-empty and none was
    // reported, a stop when it becomes empty after a start. Without a channel id nothing is
    // reported. The text itself is stored in every case.
    fun setTextInput(value: String) {
        if (value.isNotEmpty() && _userIsTyping.not()) {
            _interactionChannelId?.let {
                viewModelScope.launch(Dispatchers.IO) {
                    userIsTypingUseCase.invoke(it, true).collect()
                    _userIsTyping = true
                }
            }
        } else if (value.isEmpty() && _userIsTyping) {
            _interactionChannelId?.let {
                viewModelScope.launch(Dispatchers.IO) {
                    userIsTypingUseCase.invoke(it, false).collect()
                    _userIsTyping = false
                }
            }
        }
        _textInput.value = value
    }

    fun setRecordDownloadingId(value: Long) { _recordDownloadingId = value }

    // Only type and id change. unclassifiedChannelId, channelValue and loaded data stay as they
    // are, and the next page load uses the new pair.
    fun setConversationTarget(type: String, id: String) { this.type = type; this.id = id }

    // The draft is copied, so nothing happens before prepareScheduleCustomTime. Today's date shows
    // as "Today"; any other date shows as month abbreviation, day and two-digit year joined by
    // slashes, in the default locale.
    fun setScheduleDate(localDate: LocalDate) {
        _scheduleMessageCustomTime.value = _scheduleMessageCustomTime.value?.copy(
            date = localDate,
            dateDisplayText = if (localDate == LocalDate.now()) "Today"
            else localDate.format(DateTimeFormatter.ofPattern("MMM/dd/yy")),
        )
    }

    // Example: 14:05 shows as "2:05 PM" in an English locale.
    fun setScheduleTime(localTime: LocalTime) {
        _scheduleMessageCustomTime.value = _scheduleMessageCustomTime.value?.copy(
            time = localTime,
            timeDisplayText = localTime.format(DateTimeFormatter.ofPattern("h:mm a")),
        )
    }

    // Starts the draft at the current date and time in the device's default zone. It must run
    // before setScheduleDate or setScheduleTime have any effect.
    fun prepareScheduleCustomTime() {
        _scheduleMessageCustomTime.value = ScheduleMessage.ScheduleMessageCustomTime(
            timeZone = TimeZone.getDefault().id,
            time = LocalTime.now(),
            date = LocalDate.now(),
            dateDisplayText = "Today",
            timeDisplayText = LocalTime.now().format(DateTimeFormatter.ofPattern("h:mm a")),
        )
    }

    // Clears both lists and both choices. getCurrentChannelType then falls back to
    // finalInteractionChannelType or the route type.
    fun resetChannels() {
        _myChannelsList.value = emptyList(); _contactChannelsList.value = emptyList()
        _myCurrentChannel.value = null; _contactCurrentChannel.value = null
        availableChannelsTypeSet.clear()
    }

    fun clearUris() { _urisListState.clear() }
    fun clearCurrentSelectedInteraction() { _currentSelectedInteraction.value = null }
    // Emits Hide without changing currentBottomSheetType; dismissBottomSheet also resets the type.
    fun hideBottomSheet() { viewModelScope.launch { _bottomSheetEventFlow.emit(ConversationEvent.Hide) } }

    fun dismissBottomSheet() { setBottomSheetType(InteractionUiState.ErrorState); hideBottomSheet() }
    // Null URIs are ignored. removeUri drops only the first equal entry.
    fun addUri(uri: Uri?) { uri?.let { _urisListState.add(it) } }
    fun removeUri(uri: Uri?) { uri?.let { _urisListState.remove(it) } }

    // The saved progress goes back to 0, so the next play of that item finds progress 0. Nothing
    // happens when no audio is playing.
    fun stopAudioPlayback() {
        currentlyAudioPlayingIndex.value?.let {
            _audioItemMap[it]?.let { a -> _audioItemMap[it] = a.copy(progress = 0L) }
            currentlyAudioPlayingIndex.value = null
        }
    }

    fun stopVideoPlayback() {
        currentlyPlayingIndex.value?.let {
            _videoItemMap[it]?.let { v -> _videoItemMap[it] = v.copy(progress = 0L) }
            currentlyPlayingIndex.value = null
        }
    }

    // Null is ignored. The in-conversation 24-hour banner is cleared only when the channel id
    // changes; the footer variants stay. The contact side follows to the contact's first channel
    // of the same type. If there is none, the old contact channel stays, and sendMessage and
    // scheduleMessage emit Empty while the two types differ.
    fun setMyCurrentChannel(channel: UserChannel?) {
        channel?.let { ch ->
            if (_myCurrentChannel.value?.channelId != ch.channelId &&
                (_show24HoursErrorState.value == Show24HoursErrorState.SHOW_INSTAGRAM_IN_CONVERSATION ||
                    _show24HoursErrorState.value == Show24HoursErrorState.SHOW_FACEBOOK_IN_CONVERSATION)) {
                _show24HoursErrorState.value = Show24HoursErrorState.NONE
            }
            _myCurrentChannel.value = ch
            _contactChannelsList.value.firstOrNull { it.channelType == ch.channelType }?.let { _contactCurrentChannel.value = it }
        }
    }

    // Mirror of setMyCurrentChannel for the contact side. Here the own channel is switched only
    // when its type differs and an own channel of the new type exists.
    fun setContactCurrentChannel(channel: UserChannel) {
        if (_contactCurrentChannel.value?.channelId != channel.channelId &&
            (_show24HoursErrorState.value == Show24HoursErrorState.SHOW_INSTAGRAM_IN_CONVERSATION ||
                _show24HoursErrorState.value == Show24HoursErrorState.SHOW_FACEBOOK_IN_CONVERSATION)) {
            _show24HoursErrorState.value = Show24HoursErrorState.NONE
        }
        _contactCurrentChannel.value = channel
        if (_myCurrentChannel.value?.channelType != channel.channelType) {
            _myChannelsList.value.firstOrNull { it.channelType == channel.channelType }?.let { _myCurrentChannel.value = it }
        }
    }

    // For inbound interactions the second value belongs to the contact, otherwise the first one does
    internal fun setFinalInteractionChannelValues(direction: Direction, firstChannelValue: String?, secondChannelValue: String?) {
        // Example: an inbound message from C to U gives contact C and user U, and an outbound one
        // from U to C gives the same pair. The caller passes "to" first and "from" second.
        finalInteractionContactChannelValue = if (direction == Direction.INBOUND) secondChannelValue else firstChannelValue
        finalInteractionUserChannelValue = if (direction != Direction.INBOUND) secondChannelValue else firstChannelValue
    }

    // Hides the sheet first; the selection has already been read. Notes copy the first link's
    // items, each text or user name followed by one space, with other item types skipped. For
    // example, text "hi", a user and text "ok" copy "hi <name> ok ". Other interactions copy the
    // first body item's content.
    fun copyInteractionText(context: Context) {
        val selected = _currentSelectedInteraction.value ?: return
        val bodyItemList = selected.bodyItems
        hideBottomSheet()
        when (selected.type) {
            InteractionType.NOTE -> {
                val sb = StringBuilder()
                selected.links?.get(0)?.content?.forEach {
                    when (it.type) {
                        IxleTiaItemType.TEXT -> sb.append(it.text + " ")
                        IxleTiaItemType.USER -> sb.append(it.userName + " ")
                        else -> {}
                    }
                }
                sb.toString().copyToClipboard(context)
            }
            else -> bodyItemList[0].content.toString().copyToClipboard(context)
        }
    }

    // Deletes on the server first and edits the local entry only on success. Notes go through the
    // IxleTia delete use case with the current channel type and the own channel value, falling
    // back to the route channel_value and then to an empty string. Other types go through the
    // message repository.
    fun deleteMessage() {
        // The selection is taken now: hiding the sheet clears it before the server answers.
        val selected = _currentSelectedInteraction.value ?: return
        val messageId = selected.id
        viewModelScope.launch {
            hideBottomSheet()
            _loadingSate.value = true
            if (selected.type != InteractionType.NOTE) {
                messageRepository.deleteInteraction(messageId).handleDeleteResult(messageId)
            } else {
                deleteIxleTiaInteractionUserCase(
                    messageId,
                    getCurrentChannelType(),
                    _myCurrentChannel.value?.channelValue ?: channelValue ?: "",
                ).collect {
                    // Every emission of the note delete flow is handled; a Success among them
                    // rewrites the entry.
                    it.handleDeleteResult(messageId)
                }
            }
        }
    }

    // Receiver is the raw delete result from either path. A non-Success result leaves the entry
    // untouched and shows no message.
    private suspend fun Result<*>.handleDeleteResult(messageId: String) {
        _loadingSate.value = false
        if (this is Result.Success<*>) {
            Log.d("ConversationVM", "deleted Interactions")
            // Loading is cleared whatever the result. The local entry is replaced only if it is
            // still in the list.
            deleteInteractionLocally(messageId)
        }
    }

    private suspend fun deleteInteractionLocally(messageId: String) {
        // The entry is found through the deleted interaction's id. The body is rewritten in
        // place, then the entry is removed and reinserted at the same index so the snapshot list
        // reports a change.
        val index = _interactionsList.indexOfFirst { it.id == messageId }
        if (index == -1) return
        val interaction = _interactionsList[index]
        // With no current user, deletedBy is null and the string template writes the text null.
        val deletedBy = IUserRepository.getCurrentUser()?.displayName
        // The body is replaced by a JSON array holding one text item that announces the deletion
        // and one marker object with the deletion flags and author.
        interaction.body =
            "[{\"content_type\": \"text\", \"content\": \"A message was deleted by $deletedBy\"}, {\"isDeleted\":\"true\", \"deletedBy\":\"$deletedBy\",\"deleted_dt\":\"2022-01-17\"}]"
        _interactionsList.removeAt(index)
        _interactionsList.add(index, interaction)
    }

    suspend fun deleteRecording(interactionId: String) {
        // The recording goes on the server first; the local copy follows only when that succeeded.
        if (messageRepository.deleteRecording(interactionId) !is Result.Success<*>) return
        val index = _interactionsList.indexOfFirst { it.id == interactionId }
        if (index == -1) return
        val interaction = _interactionsList[index]
        // Every AUDIO item is removed from a copy while the loop walks the original parsedBody, so
        // removals do not disturb the iteration. Other items keep their order.
        val list = interaction.parsedBody.toMutableList()
        for (item in interaction.parsedBody) {
            if (item.type == ContentType.AUDIO) {
                list.remove(item)
            }
        }
        Log.d("myLog", "ConversationViewModel deleteRecording $list")
        // The remaining items are serialised back into body with Gson.
        interaction.body = Gson().toJson(list)
        _interactionsList.removeAt(index)
        _interactionsList.add(index, interaction)
    }

    // Runs only when the current channel type equals the own channel's type and the contact
    // channel is unset or of the same type; otherwise Empty is emitted. An empty composer gets a
    // snackbar. Immediate goes to the tomorrow use case, NoSchedule to the Monday one and a custom
    // time to the custom one. Other ScheduleMessage kinds do nothing after the composer has been
    // cleared.
    fun scheduleMessage(scheduleMessageTime: ScheduleMessage) {
        Log.d("ConversationVM", "Scheduling a new message")
        Log.d("ConversationVM", "Message Content: ${_textInput.value}")
        Log.d("ConversationVM", "CHANNEL: ${getCurrentChannelType().value}")
        Log.d("ConversationVM", "my CHANNEL : ${_myCurrentChannel.value}")
        if (getCurrentChannelType().value == _myCurrentChannel.value?.channelType && (
                _contactCurrentChannel.value == null || getCurrentChannelType().value == _contactCurrentChannel.value?.channelType
            )
        ) {
            if (_textInput.value.isBlank() && _urisListState.isEmpty()) {
                viewModelScope.launch {
                    _eventFlow.emit(ConversationMessage.ShowSnackBarMessage(value = null, messageRes = R.string.please_enter_a_message))
                }
            } else {
                viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
                    // Text and attachments are copied before clearing. setTextInput("") also
                    // reports that typing has stopped.
                    val text = _textInput.value
                    val uris = _urisListState.toList()
                    setTextInput("")
                    clearUris()
                    // The own value falls back to the phone line. The contact's value falls back
                    // to the route's channel_value, then to an empty string.
                    val myChannelValue = _myCurrentChannel.value?.channelValue ?: internalPhoneChannelValue
                    val contactChannelValue = getContactChannelValue() ?: channelValue ?: ""
                    when (scheduleMessageTime) {
                        is ScheduleMessage.Immediate -> scheduleMessageTomorrowUseCase.invoke(
                            myChannelValue,
                            contactChannelValue,
                            text,
                            uris,
                        ).collect { handleScheduleMessageResult(it) }
                        is ScheduleMessage.NoSchedule -> scheduleMessageMondayUseCase.invoke(
                            myChannelValue,
                            contactChannelValue,
                            text,
                            uris,
                        ).collect { handleScheduleMessageResult(it) }
                        is ScheduleMessage.ScheduleMessageCustomTime -> scheduleMessageCustomTimeUseCase.invoke(
                            myChannelValue,
                            contactChannelValue,
                            text,
                            scheduleMessageTime.timeZone,
                            scheduleMessageTime.time,
                            scheduleMessageTime.date,
                            uris,
                        ).collect { handleScheduleMessageResult(it) }
                        else -> {}
                    }
                }
            }
            return
        }
        viewModelScope.launch { _eventFlow.emit(ConversationMessage.Empty) }
    }

    // Each Success adds one to the count, and a Failure shows its formatted message. Other
    // results, such as Loading, are ignored.
    internal suspend fun handleScheduleMessageResult(result: UiResult<*>) {
        Log.d("ConversationVM", "scheduleMessage: flow $result")
        if (result is UiResult.Success<*>) {
            _numberOfScheduledMessages.value = _numberOfScheduledMessages.value + 1
        } else if (result is UiResult.Failure) {
            val message = formatErrorMessage(result.message)
            _eventFlow.emit(ConversationMessage.ShowSnackBarMessage(value = message))
        }
    }

    // Same channel check as scheduleMessage. Text without attachments goes to sendTextMessage, and
    // a blank composer does nothing, without a snackbar. Attachments are routed by channel type;
    // on other types they stay in the composer and nothing is sent.
    fun sendMessage() {
        Log.d("ConversationVM", "Sending a new message")
        Log.d("ConversationVM", "Message Content: ${_textInput.value}")
        Log.d("ConversationVM", "CHANNEL: ${getCurrentChannelType().value}")
        Log.d("ConversationVM", "my CHANNEL : ${_myCurrentChannel.value}")
        if (getCurrentChannelType().value == _myCurrentChannel.value?.channelType && (
                _contactCurrentChannel.value == null || getCurrentChannelType().value == _contactCurrentChannel.value?.channelType
            )
        ) {
            if (_urisListState.isEmpty()) {
                if (_textInput.value.isBlank()) return
                viewModelScope.launch { sendTextMessage() }
            } else {
                when (getCurrentChannelType()) {
                    ChannelType.INSTAGRAM -> sendSocialMediaImageMessage(_urisListState.toList(), getCurrentChannelType())
                    ChannelType.FACEBOOK -> sendSocialMediaImageMessage(_urisListState.toList(), getCurrentChannelType())
                    ChannelType.WHATSAPP -> sendSocialMediaImageMessage(_urisListState.toList(), getCurrentChannelType())
                    // Phone images need the route channel_value as the recipient. Without it
                    // nothing is sent and the attachments stay.
                    ChannelType.PHONE -> {
                        val uris = _urisListState.toList()
                        val text = _textInput.value
                        val intChannelValue = state.get<String>("channel_value")
                        if (uris.isNotEmpty() && intChannelValue != null) {
                            viewModelScope.launch { sendImageMessage(text, uris, intChannelValue) }
                            // Clearing right after the launch does not affect the send, which got
                            // its own copy in uris.
                            clearUris()
                        }
                    }
                    else -> {}
                }
            }
            return
        }
        viewModelScope.launch { _eventFlow.emit(ConversationMessage.Empty) }
    }

    // Optimistic send: the text is taken, the composer is cleared, and a SENDING entry with
    // localId = timestamp is added at the top before the network call. Each handler later finds
    // that entry by the timestamp. The channel type decides the repository call and the handler.
    private suspend fun sendTextMessage() {
        val textCache = _textInput.value
        setTextInput("")
        val timestamp = System.currentTimeMillis()
        val noUris = emptyList<Uri>()
        addLocalInteraction(timestamp, textCache, noUris)
        when (getCurrentChannelType()) {
            // Own value: the chosen channel, else the phone line. Contact value: the chosen
            // contact channel, then the route channel_value, then an empty string.
            ChannelType.PHONE -> {
                val intChannelValue = state.get<String>("channel_value")
                val channelValue = _myCurrentChannel.value?.channelValue ?: internalPhoneChannelValue
                val result = messageRepository.sendMessage(
                    channelValue,
                    getContactChannelValue() ?: intChannelValue ?: "",
                    textCache,
                    timestamp,
                )
                handleSendMessageResponse(result, timestamp)
            }
            // Only the contact channel's value is sent. Without a contact channel nothing is sent.
            ChannelType.YOBI -> {
                _contactCurrentChannel.value?.channelValue?.let { channelValue ->
                    handleSendMessageResponse(messageRepository.sendGenericMessage(channelValue, textCache, timestamp), timestamp)
                }
            }
            // Facebook and Instagram failures go through the 24-hour check. Phone, YOBI, Twitter,
            // WhatsApp and chat widget failures just mark the entry FAILED.
            ChannelType.FACEBOOK -> {
                _myCurrentChannel.value?.channelValue?.let { channelValue ->
                    val result = messageRepository.sendFacebookMessage(channelValue, getContactChannelValue() ?: "", textCache, timestamp)
                    handleSocialSendMessageResponse(result, timestamp, ChannelType.FACEBOOK)
                }
            }
            ChannelType.TWITTER -> {
                _myCurrentChannel.value?.channelValue?.let { channelValue ->
                    val result = messageRepository.sendTwitterMessage(channelValue, getContactChannelValue() ?: "", textCache, timestamp)
                    handleSendMessageResponse(result, timestamp)
                }
            }
            ChannelType.INSTAGRAM -> {
                _myCurrentChannel.value?.channelValue?.let { channelValue ->
                    val result = messageRepository.sendInstagramMessage(channelValue, getContactChannelValue() ?: "", textCache, timestamp)
                    handleSocialSendMessageResponse(result, timestamp, ChannelType.INSTAGRAM)
                }
            }
            // The use case answers with a flow. Every emission goes to the handler, and only
            // Success and Failure change the entry.
            ChannelType.WHATSAPP -> {
                _myCurrentChannel.value?.channelValue?.let { channelValue ->
                    sendWhatsAppMessageUseCase.invoke(timestamp, channelValue, getContactChannelValue() ?: "", textCache, noUris)
                        .collect { handleSendMessageResponse(it, timestamp) }
                }
            }
            ChannelType.CHAT_WIDGET -> {
                _myCurrentChannel.value?.channelValue?.let { channelValue ->
                    val result = messageRepository.sendChatWidgetMessage(channelValue, getContactChannelValue() ?: "", textCache, timestamp)
                    handleSendMessageResponse(result, timestamp)
                }
            }
            else -> {}
        }
    }

    // Clears the composer text, adds the local entry with the text and images, then hands
    // everything to the repository.
    private suspend fun sendImageMessage(text: String?, uriList: List<Uri>, channelValue: String) {
        setTextInput("")
        val timestamp = System.currentTimeMillis()
        addLocalInteraction(timestamp, text, uriList)
        messageRepository.sendImageMessage(timestamp, uriList, _myCurrentChannel.value?.channelValue ?: internalPhoneChannelValue, channelValue, text ?: "")
        clearUris()
    }

    // Needs attachments, the route channel_value and an own channel value: the chosen one, else
    // the first own channel of this type. Otherwise nothing happens and the attachments stay. Only
    // the WhatsApp path sends the composer text, so only its local entry shows it.
    fun sendSocialMediaImageMessage(uris: List<Uri>?, channelType: ChannelType) {
        val channelValue = state.get<String>("channel_value")
        val myChannelValue = _myCurrentChannel.value?.channelValue
            ?: _myChannelsList.value.firstOrNull { it.channelType == channelType.value }?.channelValue
        val text = _textInput.value
        if (uris != null && uris.isNotEmpty() && channelValue != null && myChannelValue != null) {
            viewModelScope.launch {
                setTextInput("")
                Log.d("ConversationVM", "sendFacebookImageMessage: $channelValue $myChannelValue")
                val timestamp = System.currentTimeMillis()
                addLocalInteraction(
                    timestamp,
                    if (channelType == ChannelType.WHATSAPP) text else null,
                    uris,
                )
                // The recipient is the chosen contact channel's value, else the route
                // channel_value. Every path uses the social handler, so WhatsApp image failures
                // are marked FAILED and Facebook/Instagram ones get the 24-hour check.
                when (channelType) {
                    ChannelType.FACEBOOK -> {
                        val result = messageRepository.sendImageFacebookMessage(myChannelValue, getContactChannelValue() ?: channelValue, uris, timestamp)
                        handleSocialSendMessageResponse(result, timestamp, channelType)
                    }
                    ChannelType.INSTAGRAM -> {
                        val result = messageRepository.sendImageInstagramMessage(myChannelValue, getContactChannelValue() ?: channelValue, uris, timestamp)
                        handleSocialSendMessageResponse(result, timestamp, channelType)
                    }
                    ChannelType.WHATSAPP -> {
                        sendWhatsAppMessageUseCase.invoke(timestamp, myChannelValue, getContactChannelValue() ?: channelValue, text, uris)
                            .collect { handleSocialSendMessageResponse(it, timestamp, channelType) }
                    }
                    else -> {}
                }
            }
            // Runs right after the launch. Callers pass a copy made with toList, so clearing does
            // not change what is sent.
            clearUris()
        }
    }

    // Success updates the local entry from the MessageResult it carries, and Failure marks it
    // FAILED. Other results are ignored.
    private fun handleSendMessageResponse(result: Result<*>, timestamp: Long) {
        if (result is Result.Success<*>) {
            Log.d("ConversationVM", "Response: ${result.value}")
            handleSendSuccess(timestamp, result.value as MessageResult)
        } else if (result is Result.Failure) {
            handleSendFailure(timestamp)
        }
    }

    // Instagram and Facebook only allow replies within 24 hours of the contact's last message
    internal fun handleSocialSendMessageResponse(result: Result<*>, timestamp: Long, channelType: ChannelType) {
        if (result is Result.Success<*>) {
            Log.d("ConversationVM", "Response: ${result.value}")
            handleSendSuccess(timestamp, result.value as MessageResult)
        } else if (result is Result.Failure) {
            // On an Instagram or Facebook failure, the newest settled MESSAGE or VOICE interaction
            // of that channel type decides whether the reply window has closed.
            if (channelType == ChannelType.INSTAGRAM || channelType == ChannelType.FACEBOOK) {
                val latestInteraction = _interactionsList.firstOrNull {
                    it.channelType == channelType &&
                        it.status != MessageStatus.SENDING &&
                        it.status != MessageStatus.FAILED &&
                        (it.type == InteractionType.MESSAGE || it.type == InteractionType.VOICE)
                }
                Log.d("ConversationVM", "isLatestInteractionOfType24HoursAgo: $channelType $latestInteraction")
                // createdDt is read as UTC and converted to local time. Example: an interaction
                // created 30 hours ago is before now minus 24 hours, so the window counts as
                // closed. One from 5 hours ago, or no such interaction at all, counts as open, and
                // the entry is marked FAILED.
                val createdDt = latestInteraction?.createdDt
                val isMoreThan24HoursAgo = if (createdDt != null) {
                    val localDateTime = createdDt.atOffset(ZoneOffset.UTC)
                        .atZoneSameInstant(ZoneId.systemDefault())
                        .toLocalDateTime()
                    Log.d("dateutils", "isMoreThan24HoursBeforeNow: $localDateTime")
                    localDateTime.isBefore(LocalDateTime.now().minusHours(24L))
                } else {
                    false
                }
                // When the window is closed, the local entry is removed rather than marked FAILED.
                // If the contact has a channel other than Instagram and Facebook, the
                // in-conversation banner variant is set; otherwise the footer variant is.
                if (isMoreThan24HoursAgo) {
                    val otherChannel = _contactChannelsList.value.firstOrNull {
                        it.channelType != ChannelType.INSTAGRAM.value && it.channelType != ChannelType.FACEBOOK.value
                    }
                    if (otherChannel == null) {
                        if (channelType == ChannelType.INSTAGRAM) {
                            _show24HoursErrorState.value = Show24HoursErrorState.SHOW_INSTAGRAM_IN_CONVERSATION_FOOTER
                        } else if (channelType == ChannelType.FACEBOOK) {
                            _show24HoursErrorState.value = Show24HoursErrorState.SHOW_FACEBOOK_IN_CONVERSATION_FOOTER
                        }
                        _interactionsList.removeIf { it.localId == timestamp }
                        return
                    }
                    if (channelType == ChannelType.INSTAGRAM) {
                        _show24HoursErrorState.value = Show24HoursErrorState.SHOW_INSTAGRAM_IN_CONVERSATION
                    } else {
                        _show24HoursErrorState.value = Show24HoursErrorState.SHOW_FACEBOOK_IN_CONVERSATION
                    }
                    _interactionsList.removeIf { it.localId == timestamp }
                    return
                }
                handleSendFailure(timestamp)
                return
            }
            handleSendFailure(timestamp)
        }
    }

    // The response's status is taken only while the entry is still SENDING, and the dates are
    // copied in every case. If no entry has this localId, nothing changes.
    fun handleSendSuccess(timestamp: Long, response: MessageResult) {
        val index = _interactionsList.indexOfFirst { it.localId == timestamp }
        Log.d("myLog", "ConversationViewModel handlSendMessageResponse $index")
        if (index != -1) {
            val existing = _interactionsList[index]
            _interactionsList[index] = existing.copy(
                status = if (existing.status == MessageStatus.SENDING) response.status else existing.status,
                createdDt = response.createdDt,
                date = response.interactionDt,
                updatedDt = response.updatedDt,
            )
            Log.d("myLog", "ConversationViewModel handlSendMessageResponse ${existing.copy(date = response.interactionDt)} $index")
        }
    }

    // Marks the matching local entry FAILED. A missing entry is ignored.
    fun handleSendFailure(timestamp: Long) {
        val index = _interactionsList.indexOfFirst { it.localId == timestamp }
        Log.d("myLog", "ConversationViewModel handlSendMessageResponse $index")
        if (index != -1) {
            val existing = _interactionsList[index]
            _interactionsList[index] = existing.copy(status = MessageStatus.FAILED)
            Log.d("myLog", "ConversationViewModel handlSendMessageResponse $existing $index")
        }
    }

    // Builds one IMAGE item per non-null URI, then one TEXT item when the text is not blank,
    // serialised with Gson. The entry is OUTBOUND and SENDING, stamped with the current UTC time,
    // and carries the timestamp both as its id string and as localId. For example, timestamp 12345
    // gives id "12345".
    fun addLocalInteraction(timestamp: Long, text: String?, uriList: List<Uri?>) {
        val bodyList = ArrayList<InteractionBodyItem>()
        if (uriList.isNotEmpty()) {
            for (uri in uriList) {
                if (uri != null) {
                    bodyList.add(
                        InteractionBodyItem(
                            type = ContentType.IMAGE,
                            content = uri.toString(),
                            url = "",
                            thumbnailUrl = "",
                            fileName = "",
                        ),
                    )
                }
            }
        }
        if (text != null && !text.isBlank()) {
            bodyList.add(InteractionBodyItem(type = ContentType.TEXT, content = text, url = "", thumbnailUrl = "", fileName = ""))
        }
        val time = LocalDateTime.now(ZoneId.of("UTC"))
        val interactionId = try {
            timestamp.toString()
        } catch (e: Exception) {
            "-1"
        }
        // The own channel id falls back to "-1". The own value falls back to the route
        // channel_value, then to an empty string.
        val channelId = _myCurrentChannel.value?.channelId ?: "-1"
        val channelType = getCurrentChannelType()
        val myChannelValue = _myCurrentChannel.value?.channelValue ?: channelValue ?: ""
        // Inserted at index 0, the newest end of the list.
        _interactionsList.add(
            0,
            Interaction(
                interactionId,
                null,
                channelId,
                channelType,
                myChannelValue,
                null,
                InteractionType.MESSAGE,
                Gson().toJson(bodyList),
                "",
                "",
                Direction.OUTBOUND,
                MessageStatus.SENDING,
                time,
                time,
                time,
                null,
                timestamp,
            ),
        )
    }

    // Matches by id first, then by localId (skipped when the incoming localId is -1), and
    // otherwise inserts at the top. Example: a server copy with id "987" and localId 12345
    // replaces the local entry whose id and localId are "12345" and 12345.
    internal fun addOrReplaceInteraction(interaction: Interaction) {
        val index = _interactionsList.indexOfFirst { it.id == interaction.id }
        val localIndex = _interactionsList.indexOfFirst { interaction.localId != -1L && it.localId == interaction.localId }
        Log.d("myLog", "ConversationViewModel addOrReplaceInteraction $interaction $index $localIndex")
        if (index != -1) {
            _interactionsList[index] = interaction
        } else if (localIndex != -1) {
            _interactionsList[localIndex] = interaction
        } else {
            _interactionsList.add(0, interaction)
        }
    }

    // Only asks the server; the list entry is not changed here. Null, or an interaction already at
    // that status, does nothing.
    fun markInteractionAsRead(interaction: Interaction?, status: MessageStatus = MessageStatus.READ) {
        if (interaction?.status != status && interaction != null) {
            viewModelScope.launch { messageRepository.updateInteractionStatus(interaction, status) }
        }
    }

    // Stores the selection, switches the sheet to SelectedState and asks it to show.
    fun selectInteraction(interaction: Interaction) {
        _currentSelectedInteraction.value = interaction
        setBottomSheetType(InteractionUiState.SelectedState)
        viewModelScope.launch { _bottomSheetEventFlow.emit(ConversationEvent.Show) }
    }

    // Audio: the sentiment state goes back to Loading and then follows the use case's results for
    // this interaction. Summarization: an analytics event is sent with call type CALL unless the
    // first body item is a missed call (then VOICEMAIL), plus the summary length and the last
    // AUDIO item's duration, or 0 when there is none.
    fun showBottomSheetWithType(type: InteractionUiState) {
        Log.d("ConversationVM", "showBottomSheetWithType: $type")
        setBottomSheetType(type)
        viewModelScope.launch { _bottomSheetEventFlow.emit(ConversationEvent.Show) }
        if (type is InteractionUiState.InteractionAudioState) {
            val interactionId = type.interaction.id
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
                _callSentimentAnalysis.value = UiResult.Loading
                getCallSentimentAnalysisUseCase.invoke(tenantId(), interactionId).collect { _callSentimentAnalysis.value = it }
            }
        } else if (type is InteractionUiState.SummarizationState) {
            val interaction = type.interaction
            val summaryLength = type.summarization.length
            val callType = if (interaction.bodyItems[0].type != ContentType.MISSED_CALL) CallType.CALL else CallType.VOICEMAIL
            var audioDuration: Double? = null
            for (item in interaction.parsedBody) {
                if (item.type == ContentType.AUDIO) {
                    audioDuration = item.duration
                }
            }
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
                trackAnalyticsEventUseCase.trackEvent(
                    AnalyticsEvent.AUDIO_SUMMARIZATION_VIEWED,
                    mapOf(
                        AnalyticsParam.CONVERSATION_ID to id,
                        AnalyticsParam.IS_CONTACT to (this@ConversationViewModel.type == "contacts"),
                        AnalyticsParam.AUDIO_TYPE to callType.value,
                        AnalyticsParam.SUMMARIZATION_LENGTH to summaryLength,
                        AnalyticsParam.AUDIO_DURATION to (audioDuration ?: 0),
                    ),
                )
            }
        }
    }

    // The first TRANSCRIPTION item holds a JSON array of speaker/text entries. Blank entries are
    // skipped, and the length counts the characters of the kept ones. Example: "hello", " " and
    // "bye" give two lines and length 8. Any exception, including a missing item (the null cast
    // fails), shows a snackbar instead.
    fun showTranscription(interaction: Interaction) {
        try {
            val transcription = interaction.parsedBody.firstOrNull { it.type == ContentType.TRANSCRIPTION }?.content as String
            Log.d("ConversationVM", "showTranscriptionForInteraction: $transcription")
            val lines = ArrayList<TranscriptionLine>()
            val transcriptionContentList = Gson().fromJson(transcription, Array<TranscriptionContent>::class.java)
            var transcriptionLength = 0
            for (content in transcriptionContentList) {
                if (!content.text.isBlank()) {
                    lines.add(TranscriptionLine(content.speaker, content.text))
                    transcriptionLength += content.text.length
                }
            }
            showBottomSheetWithType(InteractionUiState.TranscriptionState(lines, interaction))
            trackAudioTranscriptionViewed(interaction, transcriptionLength)
        } catch (e: Exception) {
            viewModelScope.launch {
                _eventFlow.emit(ConversationMessage.ShowSnackBarMessage(value = null, messageRes = 2131886647))
            }
        }
    }

    // Same call type and duration rules as the summarization event, with the transcription length
    // in place of the summary length.
    fun trackAudioTranscriptionViewed(interaction: Interaction, transcriptionLength: Int) {
        val callType = if (interaction.bodyItems[0].type != ContentType.MISSED_CALL) CallType.CALL else CallType.VOICEMAIL
        var audioDuration: Double? = null
        for (item in interaction.parsedBody) {
            if (item.type == ContentType.AUDIO) {
                audioDuration = item.duration
            }
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            trackAnalyticsEventUseCase.trackEvent(
                AnalyticsEvent.AUDIO_TRANSCRIPTION_VIEWED,
                mapOf(
                    AnalyticsParam.CONVERSATION_ID to id,
                    AnalyticsParam.IS_CONTACT to (type == "contacts"),
                    AnalyticsParam.AUDIO_TYPE to callType.value,
                    AnalyticsParam.TRANSCRIPTION_LENGTH to transcriptionLength,
                    AnalyticsParam.AUDIO_DURATION to (audioDuration ?: 0),
                ),
            )
        }
    }

    // The cursor position passed on is the selection start.
    fun updateMentionText(textValue: TextFieldValue) {
        mentionSystem.onInlineTextChanged(textValue, textValue.selection.start)
    }

    // Only non-blank notes are sent. Mentions are read and cleared before the call. The note
    // carries the contact's phone channel value (empty when there is none), and the contact id
    // only in contact conversations. A successful result holding an Interaction is merged into the
    // list.
    fun addIxleTia() {
        Log.d("ConversationVM", "addIxleTia: ${mentionSystem.ixleTiaTextState.value} $_interactionChannelId")
        if (mentionSystem.ixleTiaTextState.value.text.isNotBlank()) {
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
                val text = ixleTiaTextState.value.text
                val mentions = mentionSystem.getMentions()
                mentionSystem.clearMentions()
                val phoneChannelValue = _contactChannelsList.value
                    .firstOrNull { it.channelType == ChannelType.PHONE.value }?.channelValue ?: ""
                addInlineNotesUseCase.invoke(
                    _interactionChannelId,
                    mentions,
                    getCurrentChannelType(),
                    phoneChannelValue,
                    text,
                    if (type == "contacts") id else null,
                ).collect { result ->
                    if (result is Result.Success<*>) {
                        (result.value as? Interaction)?.let { addOrReplaceInteraction(it) }
                    }
                }
            }
        }
    }

    // For the given type, picks the own channel matching finalInteractionUserChannelValue and the
    // contact channel matching finalInteractionContactChannelValue; any channel of the type
    // matches when that value is null. A side changes only when a match exists and its value
    // differs. A null type changes nothing.
    internal fun setChannelsFromTypeOrDefault(channelType: String?) {
        Log.d("myLog", "ConversationViewModel setChannelsFromType $channelType")
        channelType?.let { type ->
            _myChannelsList.value.firstOrNull { it.channelType == type && (finalInteractionUserChannelValue == null || it.channelValue == finalInteractionUserChannelValue) }
                ?.let { if (_myCurrentChannel.value?.channelValue != it.channelValue) _myCurrentChannel.value = it }
            _contactChannelsList.value.firstOrNull { it.channelType == type && (finalInteractionContactChannelValue == null || it.channelValue == finalInteractionContactChannelValue) }
                ?.let { if (_contactCurrentChannel.value?.channelValue != it.channelValue) _contactCurrentChannel.value = it }
        }
    }

    // Picks the first channel of the type on each side, ignoring the remembered channel values. A
    // side without such a channel keeps its current one.
    internal fun selectChannelsByType(channelType: String) {
        Log.d("myLog", "ConversationViewModel setChannelsFromType $channelType")
        _myChannelsList.value.firstOrNull { it.channelType == channelType }?.let { _myCurrentChannel.value = it }
        _contactChannelsList.value.firstOrNull { it.channelType == channelType }?.let { _contactCurrentChannel.value = it }
    }

    // Subtracts index from the count, with 0 as the floor. A count of 3 with index 1 gives 2; with
    // index 3 or 5 it gives 0.
    fun decrementScheduledCount(index: Int) {
        if (_numberOfScheduledMessages.value > index) { _numberOfScheduledMessages.value = _numberOfScheduledMessages.value - index }
        else { _numberOfScheduledMessages.value = 0 }
    }

    // Full reload: flags and counters are reset, the list is emptied, then page 1 loads and
    // replaces the list. isLoading is forced to 0 and then counts this load as 1.
    fun reloadMessages() {
        fetchedAllData = false; isError.value = false; currentPage.value = 0; isLoading.value = 0
        _interactionsList.clear()
        val nextPage = currentPage.value + 1
        val collectedItems = ArrayList<Interaction>()
        isLoading.value++
        viewModelScope.launch(Dispatchers.IO) { loadPage(nextPage, collectedItems, true) }
    }

    // Loads currentPage + 1 and appends it; for example, after page 2 it asks for page 3.
    fun loadNextPage() {
        val nextPage = currentPage.value + 1
        val collectedItems = ArrayList<Interaction>()
        isLoading.value++
        viewModelScope.launch(Dispatchers.IO) { loadPage(nextPage, collectedItems, false) }
    }

    // Loads page 1 again and replaces the list, dropping anything loaded beyond it. On success
    // currentPage is 1, so the next loadNextPage asks for page 2.
    fun refreshLatestInteractions() {
        fetchedAllData = false
        isError.value = false
        val collectedItems = ArrayList<Interaction>()
        isLoading.value++
        viewModelScope.launch(Dispatchers.IO) { loadPage(1, collectedItems, true) }
    }

    // Runs on IO, while list writes and the isLoading decrement go to Main. This page's items are
    // collected into collectedItems, which stays empty on failure.
    private suspend fun loadPage(page: Int, collectedItems: ArrayList<Interaction>, refresh: Boolean) {
        // Kept apart from isError, which an earlier load may already have set.
        var pageFailed = false
        conversationRepository.getConversationForContactInPages(
            type, id, channelValue, page = page,
            unclassifiedChannelId = unclassifiedChannelId ?: "-1",
            phoneChannelValue = internalPhoneChannelValue,
        ).handle(
            onSuccess = { collectedItems.addAll(it.value) },
            onFailure = { isError.value = true; pageFailed = true },
        )
        // The conversation's channel (typing events, inline notes) is the one of its newest
        // interaction, taken from the first page that has any.
        if (_interactionChannelId == null) _interactionChannelId = collectedItems.firstOrNull()?.channelId
        // The newest message of the first page decides the channel a reply goes out on.
        if (page == 1 && collectedItems.isNotEmpty()) selectReplyChannelFrom(collectedItems)
        // On failure collectedItems stays empty, and currentPage stays on the last loaded page; a
        // failed refresh has emptied the list, so paging starts again from page 1.
        if (refresh) replaceInteractions(collectedItems) else appendInteractions(collectedItems)
        // Example: a non-refresh load of page 3 that fails leaves currentPage at 2, so the next
        // call retries page 3. A failed refresh sets it to 0.
        if (!pageFailed) currentPage.value = page else if (refresh) currentPage.value = 0
        // An empty page ends the history; the load is over either way.
        if (collectedItems.isEmpty() && !isError.value) markAllDataFetched()
        // Decremented last, after the list is written, so the new items are in place before the
        // count drops.
        withContext(Dispatchers.Main) { isLoading.value-- }
    }

    // Older interactions go to the end of the newest-first list.
    private suspend fun appendInteractions(interactions: List<Interaction>) {
        withContext(Dispatchers.Main) { _interactionsList.addAll(interactions) }
    }

    private suspend fun replaceInteractions(interactions: List<Interaction>) {
        // Clear and add run in one Main block with no suspension between them, so no other Main
        // work sees the empty list in between.
        withContext(Dispatchers.Main) {
            _interactionsList.clear()
            _interactionsList.addAll(interactions)
        }
    }

    // Local only: keeps the enabled flag and swaps in the new language code. Ignored until the
    // preferences have loaded.
    fun setTranslationLanguage(translationLanguage: TranslationLanguage) {
        val prefs = _translationPrefsState.value
        if (prefs is UiResult.Success) {
            _translationPrefsState.value = UiResult.Success(TranslationPreferences(translationLanguage.code, prefs.value!!.enabled))
        }
    }

    // The call is tied to the view model's scope. The contact id is attached only when withContact
    // is set.
    fun makeOutgoingCall(phoneNumber: String, withContact: Boolean) {
        outGoingCallUseCase.startCall(
            phoneNumber = phoneNumber,
            coroutineScope = viewModelScope,
            contactId = if (withContact) _contactState.value?.id else null,
        )
    }

    // Calls the contact channel value only when it parses as a phone number for the US region;
    // otherwise nothing happens.
    fun callCurrentContact() {
        val contactId = _contactState.value?.id
        val contactChannelValue = getContactChannelValue()
        if (contactChannelValue != null && isValidPhoneNumber(contactChannelValue, "US")) {
            outGoingCallUseCase.startCall(
                phoneNumber = getContactChannelValue() ?: "",
                coroutineScope = viewModelScope,
                contactId = contactId,
            )
        }
    }

    // Contact conversations unblock the contact, others their unclassified channel. The state
    // turns UNBLOCKED only on a Success emission.
    fun unblockConversation() {
        if (type == "contacts") {
            viewModelScope.launch {
                unblockContactUseCase(id!!, true).collect {
                    if (it is UiResult.Success) _isBlockedStatusState.value = BlockedStatus.UNBLOCKED
                }
            }
        } else {
            unclassifiedChannelId?.let { channelId ->
                viewModelScope.launch {
                    unblockUnclassifiedChannelUseCase(channelId, true).collect {
                        if (it is UiResult.Success) _isBlockedStatusState.value = BlockedStatus.UNBLOCKED
                    }
                }
            }
        }
    }

    // Three cases. Nothing playing: add an entry with progress 0 unless one is saved, and start
    // it. Same id: stop it and save the given progress. Another id: save the given progress on the
    // playing item and switch. Any playing audio is stopped afterwards.
    fun onPlayVideoClick(audioVideoProgress: Long, videoId: String, videoUrl: String) {
        Log.d("ConversationVM", "onPlayVideoClick: $videoId current video ${currentlyPlayingIndex.value}")
        when (currentlyPlayingIndex.value) {
            null -> { _videoItemMap.putIfAbsent(videoId, VideoItem(progress = 0L, contentId = videoId, contentUrl = videoUrl)); Log.d("ConversationVM", "onPlayVideoClick: $videoId map $_videoItemMap"); currentlyPlayingIndex.value = videoId }
            videoId -> { currentlyPlayingIndex.value = null; _videoItemMap[videoId] = VideoItem(progress = audioVideoProgress, contentId = videoId, contentUrl = videoUrl) }
            else -> { Log.d("ConversationVM", "onPlayVideoClick: currentVideoIndex= ${currentlyPlayingIndex.value}"); currentlyPlayingIndex.value?.let { _videoItemMap[it]?.let { v -> _videoItemMap[it] = v.copy(progress = audioVideoProgress) } }; currentlyPlayingIndex.value = videoId }
        }
        if (currentlyAudioPlayingIndex.value != null) { currentlyAudioPlayingIndex.value = null }
    }

    // Audio mirror of onPlayVideoClick; any playing video is stopped afterwards.
    fun onPlayAudioClick(audioVideoProgress: Long, audioId: String, audioUrl: String) {
        when (currentlyAudioPlayingIndex.value) {
            null -> { _audioItemMap.putIfAbsent(audioId, AudioItem(progress = 0L, contentUrl = audioUrl, contentId = audioId)); currentlyAudioPlayingIndex.value = audioId }
            audioId -> { currentlyAudioPlayingIndex.value = null; _audioItemMap[audioId] = AudioItem(progress = audioVideoProgress, contentUrl = audioUrl, contentId = audioId) }
            else -> { currentlyAudioPlayingIndex.value?.let { _audioItemMap[it]?.let { a -> _audioItemMap[it] = a.copy(progress = audioVideoProgress) } }; currentlyAudioPlayingIndex.value = audioId }
        }
        if (currentlyPlayingIndex.value != null) { currentlyPlayingIndex.value = null }
    }

    // Only for contact conversations. A null channel list becomes empty, and a failure is ignored.
    fun getContactChannels() {
        if (type == "contacts") {
            id?.let { contactId ->
                viewModelScope.launch {
                    contactsRepository.getContactChannels(contactId).handle(
                        onSuccess = { _contactChannelsList.value = it.value.orEmpty() },
                        onFailure = {},
                    )
                }
            }
        }
    }

    // The chosen contact channel's value, else the route channel_value.
    fun getContactChannelValue(): String? {
        return _contactCurrentChannel.value?.channelValue ?: channelValue
    }

    // Type precedence: the chosen contact channel, then the newest message's type, then the route
    // type, or the phone value for contact conversations. Example: a contact conversation with
    // nothing loaded yet resolves "phone".
    fun getCurrentChannelType(): ChannelType {
        return ChannelType.Companion.fromValue(
            _contactCurrentChannel.value?.channelType ?: finalInteractionChannelType ?: if (type != "contacts") type else "phone",
        )
    }

    /**
     * Sheet content the conversation screen opened itself (composer options, channel choice,
     * snippets, schedule...). While None, the sheet follows currentBottomSheetType.
     */
    internal val screenBottomSheet =
        mutableStateOf<com.selderia.mobile.presentation.ui.screens.ConversationBottomSheet>(
            com.selderia.mobile.presentation.ui.screens.ConversationBottomSheet.None,
        )

    /** Opens the sheet with the given content; None resets it (the sheet is then hidden). */
    fun setBottomSheetContent(content: com.selderia.mobile.presentation.ui.screens.ConversationBottomSheet) {
        screenBottomSheet.value = content
        // None only puts the type back to ErrorState. Any other content sets ExpandedState and
        // asks the sheet to show.
        if (content == com.selderia.mobile.presentation.ui.screens.ConversationBottomSheet.None) {
            setBottomSheetType(InteractionUiState.ErrorState)
        } else {
            setBottomSheetType(InteractionUiState.ExpandedState)
            viewModelScope.launch { _bottomSheetEventFlow.emit(ConversationEvent.Show) }
        }
    }

    /** Loads the translation languages again (the retry of the language sheet). */
    fun getAvailableLanguages() {
        // Same collection as in init; each emission, Loading included, replaces the state.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            getAvailableTranslationLanguagesUseCase.invoke().collect { _availableLanguages.value = it }
        }
    }

    /** Translates the composer's text into the preferred language; the translation replaces it. */
    fun translateTextInput() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            // The work is handed off with this view model as its argument. Exceptions are only
            // printed.
            TranslateTextInputCoroutine.translateTextInput(this@ConversationViewModel)
        }
    }

    /**
     * Own channels loaded: the phone line is kept for texts, and the reply channel is picked by the
     * conversation's last message (or, before any, by the contact's first channel).
     */
    private fun onMyChannelsLoaded(channels: List<UserChannel>) {
        // Empty string when no own phone channel exists.
        internalPhoneChannelValue = channels.firstOrNull { it.channelType == ChannelType.PHONE.value }?.channelValue ?: ""
        val interactionChannelType = finalInteractionChannelType
        // If page 1 is not in yet, the contact's first channel is chosen, and that also aligns the
        // own channel to its type. Once page 1 has set the type, the choice follows it instead.
        // loadPage also calls setChannelsFromTypeOrDefault, so whichever of the two loads finishes
        // last makes the final choice.
        if (interactionChannelType == null) {
            _contactChannelsList.value.firstOrNull()?.let { setContactCurrentChannel(it) }
        } else {
            setChannelsFromTypeOrDefault(interactionChannelType)
        }
    }

    /** The newest message (notes and tasks carry no channel) gives the reply channel's type and both ends. */
    private fun selectReplyChannelFrom(interactions: List<Interaction>) {
        // Example: a newest-first list [NOTE, TASK, inbound MESSAGE on channel K] takes the
        // message's type, its two ends, and K as the conversation's channel.
        val newest = interactions.firstOrNull { it.type != InteractionType.NOTE && it.type != InteractionType.TASK }
        if (newest != null) {
            finalInteractionChannelType = newest.channelType.value
            setFinalInteractionChannelValues(newest.direction, newest.to, newest.from)
            _interactionChannelId = newest.channelId
        } else {
            // With only notes and tasks, the phone type is assumed and the remembered channel
            // values are left as they were.
            finalInteractionChannelType = ChannelType.PHONE.value
        }
        setChannelsFromTypeOrDefault(finalInteractionChannelType)
    }

    /** Whether a live interaction belongs to this conversation (its channel, contact or unclassified channel). */
    private fun isOfThisConversation(data: chat.recent.InteractionNotificationData): Boolean =
        (_interactionChannelId != null && data.channel_id == _interactionChannelId) ||
            (type == "contacts" && (data.yobi_contact_id == id || (data.contact_details?.is_contact == true && data.contact_details.contact_id == id))) ||
            (type != "contacts" && (data.channel_id == unclassifiedChannelId || data.contact_details?.unclassified_channel_id == unclassifiedChannelId))

    // Declared after the other members, so it runs after the first init block has read the route.
    init {
        // Live messages of this conversation (incoming ones, and the server's copy of those sent
        // here, which replaces the local one by its msg_id) go to the top of the list.
        viewModelScope.launch(SocketAlertExceptionHandler(CoroutineExceptionHandler)) {
            // Notifications from other conversations are dropped.
            socketService.notifications().collect { notification ->
                if (isOfThisConversation(notification.data)) {
                    // List writes go to Main, as in the page loads. addOrReplaceInteraction makes
                    // a repeated or echoed interaction replace its entry rather than add a second
                    // one.
                    withContext(Dispatchers.Main) { addOrReplaceInteraction(notification.toDetails()) }
                }
            }
        }
    }

    /** The tenant's users (for @mentions in inline notes). */
    internal val userRepository: ServiceRepository get() = IUserRepository

    // Last init block; it starts after the socket listener has been launched.
    init {
        // The mention list of inline notes is filled once with the tenant's users.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) { getUsersList() }
    }
}
