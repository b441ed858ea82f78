/*
 * Drives the messages home list. It keeps a snapshot list of recent interactions, fills it page by
 * page from the message repository (cached data first, then network), and puts live socket
 * notifications at its top. It also applies read, archive and block changes to single entries. A
 * change to the search text, the filter type or the selected inbox goes through refresh(true),
 * which cancels the load in flight, resets the page counters, clears the list and loads page 1
 * again. loadPage is guarded by the _loading counter and the _fetchedAllData flag. Results the
 * screen must react to once, such as snackbar errors, are sent through eventFlow.
 */
package com.selderia.mobile.presentation.viewmodels.home

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.domain.usecases.analytics.AnalyticsTracker
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase
import auth.AuthState
import com.selderia.mobile.domain.usecases.blocknumbers.ChannelBlockUseCase
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.selderia.mobile.R
import com.selderia.mobile.data.network.NetworkResponse
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.network.SocketService
import com.selderia.mobile.data.repositories.ChannelsRepository
import com.selderia.mobile.data.repositories.MessageRepository
import com.selderia.mobile.domain.usecases.IsPhoneBoughtUseCase
import com.selderia.mobile.domain.usecases.blocknumbers.BlockUnclassifiedChannelsUserCase
import com.selderia.mobile.domain.usecases.blocknumbers.UnblockUnclassifiedChannelUseCase
import com.selderia.mobile.domain.usecases.inboxes.ActiveInboxesUseCase
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import contact.dto.BlockedStatus
import app.inbox.ActiveChannelInbox
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.chat.MessageStatus
import chat.recent.RecentInteraction
import com.selderia.mobile.presentation.viewmodels.home.InboxFilter as Interaction
import repositories.AccountApi
import repositories.ServiceRepository
import com.selderia.mobile.domain.usecases.schedulemessage.GetAllScheduledMessagesNumberUseCase
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsScreen

/**
 * Passes the enter and leave view-event use cases to BaseEventViewModel, together with the
 * MESSAGES screen. The view model exposes Compose states that the UI reads, and in several cases
 * also writes.
 */
class RecentInteractionViewModel(
    private val channelsRepository: ChannelsRepository,
    private val userRepository: ServiceRepository,
    private val isPhoneBoughtUseCase: IsPhoneBoughtUseCase,
    private val messageRepository: MessageRepository,
    private val socketService: SocketService,
    private val blockContactUserCase: ChannelBlockUseCase,
    private val blockUnclassifiedChannelsUserCase: BlockUnclassifiedChannelsUserCase,
    private val unblockContactUseCase: ChannelBlockUseCase,
    private val unblockUnclassifiedChannelUseCase: UnblockUnclassifiedChannelUseCase,
    iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
    iPostLeaveEventUseCase: PostLeaveViewEventUseCase,
    internal val getAllScheduledMessagesNumberUseCase: GetAllScheduledMessagesNumberUseCase,
    private val trackAnalyticsEventUseCase: AnalyticsTracker,
    internal val getActiveInboxesUseCase: ActiveInboxesUseCase,
    private val inboxesRepository: AccountApi,
) : BaseEventViewModel(iPostEnterViewEventUseCase, iPostLeaveEventUseCase, AnalyticsScreen.MESSAGES) {

    private var searchJob: Job? = null
    /**
     * Holds the coroutine of the latest loadPage call, so that refresh(true) can cancel it before
     * it clears the list.
     */
    private var loadJob: Job? = null

    // Private events
    private val _eventFlow = MutableSharedFlow<UiEvent>()

    // Public events
    val eventFlow: SharedFlow<UiEvent> = _eventFlow.asSharedFlow()

    /**
     * Set once in init from the first value of isPhoneBoughtUseCase. A null value there is stored
     * as false.
     */
    private val _hasPhoneChannel = mutableStateOf(false)
    private val _authState = mutableStateOf(AuthState.SINGIN)

    /**
     * Backing state for both scheduledMessagesNumber and _numberOfOfflineScheduledMessages, so
     * writes through either name change the same value.
     */
    private val _scheduledMessagesNumber = mutableStateOf(0)

    /** The stored scheduled-messages count goes here (CollectScheduledMessagesCountCoroutine); home's banner reads it. */
    internal val _numberOfOfflineScheduledMessages: MutableState<Int> get() = _scheduledMessagesNumber
    /**
     * Exposes the same messageRepository instance under a second, module-internal name.
     */
    internal val scheduledMessageRepository: MessageRepository get() = messageRepository

    /**
     * Passed to fetchPage as the filter. When it is UNREAD, clicking an entry, or marking it read,
     * drops that entry from the list instead of updating it.
     */
    val selectedMessagesType = mutableStateOf(Interaction.INBOX)

    /**
     * Mirrors the raw text typed into the search field. The separate search flow is the one that
     * triggers reloads.
     */
    private val _searchQuery = mutableStateOf("")
    val searchQuery: State<String> = _searchQuery
    private val uiState: MutableState<UiResult<List<RecentInteraction>>> = mutableStateOf(UiResult.Idle)
    /**
     * Count of page loads whose cache step returned nothing and that still wait for the network.
     * Any value above zero blocks new loadPage calls.
     */
    private val _loading = mutableStateOf(0)
    /**
     * Set true by any ResourceError emission and reset only by refresh(true).
     */
    val isError = mutableStateOf(false)
    /**
     * Unsorted backing list. Socket updates insert at index 0, and pages append or replace by
     * conversation id; sortedRecentInteractions gives the createdDt order.
     */
    private val _recentInteractions = mutableStateListOf<RecentInteraction>()
    /**
     * Becomes true once a network page succeeds with empty data, which marks the last page. After
     * that, only refresh(true) lets loading resume.
     */
    private var _fetchedAllData = mutableStateOf(false)
    /**
     * Last page that returned any data. refresh loads _currentPage + 1: after pages 1 and 2 it
     * holds 2, so refresh(false) asks for page 3.
     */
    private val _currentPage = mutableStateOf(0)
    val search = MutableStateFlow("")
    /**
     * Stored refresh flag. loadPage resets it through resetRecentMessagesRefresh after a
     * successful first page of a clearing refresh.
     */
    val refreshRecentMessages: Flow<Boolean> = messageRepository.getRefreshRecentMessagesFlowFromPrefs()
    /**
     * True while a read-status or archive request is running. Each path clears it before handling
     * the response.
     */
    val isUpdatingInteraction = mutableStateOf(false)

    // UI States
    private val _searchActive = mutableStateOf(false)

    /**
     * Turned on by refresh(true) and turned off by stopRefreshing when a page ends in success or
     * error.
     */
    val swipeToRefreshState = SwipeRefreshState(
        isRefreshing = false
    )

    /**
     * "-1" stands for all inboxes. selectedInboxIds then sends an empty list to fetchPage.
     */
    private val _selectedInboxId = mutableStateOf("-1")
    internal val _activeInboxesState = mutableStateOf<UiResult<List<ActiveChannelInbox>>>(UiResult.Idle)

    init {
        Log.d("RecentInteractionVM", "Init")
        viewModelScope.launch {
            // first() takes one value and stops collecting, so later changes in phone ownership
            // are not reflected here.
            _hasPhoneChannel.value = isPhoneBoughtUseCase.invoke().first() ?: false
        }

        viewModelScope.launch {
            // Search pipeline: waits 500 ms after the last keystroke, trims the text and skips
            // values equal to the previous one. Typing "abc" and then "abc " therefore reloads
            // only once. The initial "" also passes through after 500 ms, which triggers the first
            // refresh(true).
            search
                .debounce(500L)
                .map { it.trim() }
                .distinctUntilChanged()
                .flatMapLatest { query -> flow { emit(query) } }
                .flowOn(Dispatchers.Default)
                .collect {
                    // The query value itself is not passed along; every distinct, debounced value
                    // simply restarts loading from page 1.
                    refresh(true)
                }
        }
        // Logs errors from the notifications stream. Without this handler the exception would
        // reach viewModelScope's default handling.
        val socketEventsExceptionHandler = CoroutineExceptionHandler { context, throwable ->
            Log.e("RecentInteractionVM", "SocketService: AlertEvents", throwable)
        }
        // Runs on the IO dispatcher. Each notification is turned into a summary and moved to the
        // top of the list.
        viewModelScope.launch(Dispatchers.IO + socketEventsExceptionHandler) {
            socketService.notifications().collect { data ->
                Log.d("RecentInteractionVM", "Socket notification $data")
                upsertRecentInteraction(data.toSummary())
            }
        }

        val socketNotificationsFlowExceptionHandler = CoroutineExceptionHandler { context, throwable ->
            Log.e("RecentInteractionVM", "SocketEventCollectError: InlineNotifications", throwable)
        }
        // Collects inline notifications on viewModelScope's default dispatcher, with their own
        // logging handler.
        viewModelScope.launch(socketNotificationsFlowExceptionHandler) {
            socketService.inlineNotifications().collect { data ->
                Log.d("RecentInteractionVM", "Socket notification $data")
                upsertRecentInteraction(data.toSummary())
            }
        }

        // Each of these three coroutines receives this view model itself and has its own error
        // handler. viewModelScope uses a supervisor job, so a failing launch does not cancel the
        // others.
        viewModelScope.launch(ScheduledMessagesErrorHandler(CoroutineExceptionHandler)) {
            ScheduledMessagesNumberCoroutine(this@RecentInteractionViewModel)()
        }

        viewModelScope.launch(ScheduledMessagesCountErrorHandler(CoroutineExceptionHandler)) {
            CollectScheduledMessagesCountCoroutine(this@RecentInteractionViewModel)()
        }

        viewModelScope.launch(ActiveInboxesErrorHandler(CoroutineExceptionHandler)) {
            ActiveInboxesCoroutine(this@RecentInteractionViewModel)()
        }
    }

    val activeInboxesState: MutableState<UiResult<List<ActiveChannelInbox>>>
        get() = _activeInboxesState

    val fetchedAllData: MutableState<Boolean>
        get() = _fetchedAllData

    val loading: MutableState<Int>
        get() = _loading

    // UI States
    val sortedRecentInteractions: List<RecentInteraction>
        get() = _recentInteractions.sortedByDescending { it.createdDt }

    val scheduledMessagesNumber: MutableState<Int>
        get() = _scheduledMessagesNumber

    val searchActive: MutableState<Boolean>
        get() = _searchActive

    val selectedInboxId: MutableState<String>
        get() = _selectedInboxId

    // Moves the interaction to the top, replacing an existing entry of the same conversation.
    private fun upsertRecentInteraction(recentInteraction: RecentInteraction) {
        // An entry matches when it is a contact with the same contactId, or when it has the same
        // channelId, whatever its type.
        val index = _recentInteractions.indexOfFirst {
            (it.isContact() && it.contactId == recentInteraction.contactId) ||
                    it.channelId == recentInteraction.channelId
        }
        // Only the first match is removed. The new summary is then inserted at index 0, so it
        // shows first in list order.
        if (index != -1) {
            _recentInteractions.removeAt(index)
        }
        _recentInteractions.add(0, recentInteraction)
    }

    private fun stopRefreshing() {
        // Calls setRefreshing only when a refresh indicator is actually shown.
        if (swipeToRefreshState.isRefreshing) {
            swipeToRefreshState.setRefreshing(false)
        }
    }

    /**
     * Change the message read status (read|unread) of a single recent interaction and update the UI.
     * The recent interaction is custom-made and is used to represent the whole read-unread conversation with a single user.
     * @param recentInteraction is custom-made and is used to represent the whole read-unread conversation with a single user.
     */
    fun changeRecentInteractionReadStatus(recentInteraction: RecentInteraction?) {
        // Set before launching, so the UI can block further actions until the response arrives.
        isUpdatingInteraction.value = true
        viewModelScope.launch {
            // The status sent flips the current one: UNREAD when isActive() is true, READ
            // otherwise. Missing contact or unclassified ids are sent as "-1".
            val response = messageRepository.setMessageStatus(
                interactionId = recentInteraction!!.interaction.id,
                status = if (recentInteraction.isActive()) MessageStatus.UNREAD else MessageStatus.READ,
                contactId = recentInteraction.contactId ?: "-1",
                unclassifiedContactId = recentInteraction.unclassifiedChannelId ?: "-1"
            )
            Log.d("RecentInteractionVM", "Change Recent Interaction Read Status, $recentInteraction, response: $response")

            isUpdatingInteraction.value = false
            when(response) {
                is Result.Success -> {
                    // Remove from unread list and refresh inbox count only
                    if (selectedMessagesType.value == Interaction.UNREAD && !recentInteraction.isActive()) {
                        _recentInteractions.remove(recentInteraction)
                    } else {
                        // indexOf uses equality. If a socket update or page merge has already
                        // replaced the entry with a different object, the index is -1 and the list
                        // is left unchanged.
                        val index = _recentInteractions.indexOf(recentInteraction)
                        if (index >= 0) {
                            val copy = recentInteraction
                                .copy(
                                    interaction = recentInteraction.interaction.copy(
                                        status = if (recentInteraction.isActive()) MessageStatus.UNREAD else MessageStatus.READ
                                    )
                                )
                            _recentInteractions[index] = copy
                        }
                    }
                    // Runs on any successful status change, whether the entry was removed,
                    // replaced, or no longer found.
                    inboxesRepository.refreshInboxes()

                }
                is Result.Failure -> {
                    // A null message id asks the UI to show its generic error text.
                    _eventFlow.emit(UiEvent.ShowSnackBarMessage(null))
                }
            }

        }
    }

    fun closeSearch() {
        if (_searchActive.value) {
            _searchActive.value = false
        }
    }

    /**
     * Shared by blockChannel and unblockChannel. It is called on the main dispatcher for each
     * state the use case emits, and other states are ignored.
     */
    fun UiResult<Boolean>.handleBlockUiState(recentInteraction: RecentInteraction) {
        when (this) {
            is UiResult.Loading -> {
                // Loading marks the matching entry IN_PROGRESS. The match is by equality, so an
                // entry replaced since the action started is left as it is.
                val index = _recentInteractions.indexOf(recentInteraction)
                if (index >= 0) {
                    _recentInteractions[index] = recentInteraction.copy(blockedStatus = BlockedStatus.IN_PROGRESS)
                }
            }

            is UiResult.Success -> {
                // On success, every entry whose contactId and unclassifiedChannelId both equal
                // those of the acted-on interaction is removed.
                _recentInteractions.removeIf { it.contactId == recentInteraction.contactId && it.unclassifiedChannelId == recentInteraction.unclassifiedChannelId }
            }

            is UiResult.Failure -> {
                // On failure the entry is found by either non-null id instead of equality, because
                // the Loading step may already have swapped in an IN_PROGRESS copy.
                val index =
                    _recentInteractions.indexOfFirst {
                        (it.contactId != null && it.contactId == recentInteraction.contactId) ||
                                (it.unclassifiedChannelId != null && it.unclassifiedChannelId == recentInteraction.unclassifiedChannelId)
                    }
                if (index >= 0) {
                    // The replacement is built from the caller's original interaction, so fields
                    // changed in the list since then are overwritten.
                    _recentInteractions[index] = recentInteraction.copy(blockedStatus = BlockedStatus.UNBLOCKED)
                }
                // The snackbar text comes from the failure's own errorMessageStringId.
                viewModelScope.launch {
                    _eventFlow.emit(UiEvent.ShowSnackBarMessage(this@handleBlockUiState.errorMessageStringId))
                }
            }

            else -> {}
        }
    }

    /**
     * With clear true it starts over from page 1. With clear false it asks for the page after the
     * last one that returned data.
     */
    fun refresh(clear: Boolean) {
        if (clear) {
            _fetchedAllData.value = false
            isError.value = false
            _currentPage.value = 0
            // The old collector is cancelled first, so that it cannot add items to the list after
            // the clear below.
            loadJob?.cancel()
            // Reset here because the cancelled job may never reach its decrement, which would
            // leave the counter stuck above zero.
            _loading.value = 0
            _recentInteractions.clear()
            swipeToRefreshState.setRefreshing(true)
        }
        loadPage(_currentPage.value + 1, clear)
    }

    fun loadPage(page: Int, clear: Boolean) {
        Log.d("RecentInteractionVM", "Loading page $page, Loading Value: ${_loading.value}, fetchedAllData: ${_fetchedAllData.value}, Search: ${search.value}, Clear: $clear")

        // The counter is raised only when the cache yields nothing and lowered only under that
        // same condition, so increments and decrements always pair. While it is above zero, or
        // after an empty page has marked the end, further page requests return at once. A
        // refresh(true) cancels the load in flight and resets the counter before loading.
        if (_loading.value > 0 || _fetchedAllData.value) {
            return
        }
        // Set when the Loading emission carries no cached data. From then on, the Success or Error
        // emission must lower _loading again.
        var isCacheEmpty = false
        // Items shown from the cache for this page, kept to check them against the network
        // response.
        val cachedRecentInteractions = mutableListOf<RecentInteraction>()

        loadJob = viewModelScope.launch {
            val selectedInboxIds = selectedInboxIds()
            // Requests 20 items per page for the current filter and inbox selection. The flow may
            // emit Loading with cached data before Success or Error.
            messageRepository.fetchPage(page, 20, selectedMessagesType.value, selectedInboxIds).asRecentPage()
                .collect { result ->
                    Log.d("RecentInteractionVM", result.toString())
                    when (result) {
                        is NetworkResponse.ResourceError -> {
                            isError.value = true
                            // Lowers the counter only if this load had raised it, which keeps
                            // increments and decrements paired.
                            if (isCacheEmpty) {
                                _loading.value -= 1
                            }
                            stopRefreshing()
                        }

                        is NetworkResponse.ResourceLoading -> {
                            // Cached data counts as a loaded page at once, so _currentPage moves
                            // forward before the network answers.
                            if (!result.data.isNullOrEmpty()) {
                                cachedRecentInteractions.addAll(result.data!!.map { it.toDisplayItem() })
                                _currentPage.value = page
                                Log.d("myLog", "RecentInteractionViewModel loadPage Loading ${_currentPage.value}")
                            } else {
                                isCacheEmpty = true
                                _loading.value += 1
                            }

                        }

                        is NetworkResponse.ResourceSuccess -> {
                            // Only the first page of a clearing refresh resets the stored refresh
                            // flag.
                            if (page == 1 && clear) {
                                messageRepository.resetRecentMessagesRefresh()
                            }
                            if (isCacheEmpty) {
                                _loading.value -= 1
                                // When the cache was empty, the page number advances only if the
                                // network returned items.
                                if (result.data.isNotEmpty()) {
                                    _currentPage.value = page
                                }
                                Log.d("myLog", "RecentInteractionViewModel loadPage Success ${_currentPage.value}")
                            }
                            // An empty success marks the end of the data, whatever the cache held.
                            if (result.data.isEmpty()) {
                                _fetchedAllData.value = true
                            }
                            stopRefreshing()
                        }
                    }
                    // Runs for every emission with non-empty data, including Loading, so cached
                    // items show before the network answers.
                    result.data?.takeIf { it.isNotEmpty() }?.map { it.toDisplayItem() }?.let { list ->
                        Log.d("RecentInteractionVM", "Adding new List $list")
                        // The first data after a clear goes straight in without any matching.
                        if (_recentInteractions.isEmpty()) {
                            _recentInteractions.addAll(list)
                        } else {
                            // For page 1 of a clearing refresh, the network result replaces the
                            // whole list, including the cached page-1 items shown a moment
                            // earlier. The cache cleanup below therefore runs only for later pages
                            // or non-clearing loads.
                            if (clear
                                && page == 1 && result is NetworkResponse.ResourceSuccess
                            ) {
                                _recentInteractions.clear()
                                _recentInteractions.addAll(list)
                            } else {
                                // Merges by non-null contactId or unclassifiedChannelId. A known
                                // conversation is replaced in place and a new one is appended at
                                // the end.
                                list.forEach { interaction ->
                                    val index =
                                        _recentInteractions.indexOfFirst {
                                            (it.contactId != null && it.contactId == interaction.contactId) ||
                                                    (it.unclassifiedChannelId != null && it.unclassifiedChannelId == interaction.unclassifiedChannelId)
                                        }
                                    Log.d("RecentInteractionVM", "Found index $index, $interaction")
                                    if (index < 0) {
                                        _recentInteractions.add(interaction)
                                    } else {
                                        _recentInteractions[index] = interaction
                                    }
                                }

                                // Compare the cached data with what came back from remote source
                                if (result is NetworkResponse.ResourceSuccess && cachedRecentInteractions.isNotEmpty()) {
                                    Log.d("RecentInteractionVM", "loadPage: check deleting cached recent interaction")
                                    cachedRecentInteractions.forEach { item ->
                                        val index =
                                            list.firstOrNull {
                                                (it.contactId != null && it.contactId == item.contactId) ||
                                                        (it.unclassifiedChannelId != null && it.unclassifiedChannelId == item.unclassifiedChannelId)
                                            }
                                        // Here "index" holds the matching item from the network
                                        // list, or null when the cached item is absent from it.
                                        if (index == null) {
                                            Log.d("RecentInteractionVM", "loadPage: deleting cached recent interaction $item ${item.contactId ?: -1} ${item.unclassifiedChannelId ?: -1}")
                                            // Remove cached item not available from source response
                                            _recentInteractions.remove(item)
                                            messageRepository.deleteRecentMessage(
                                                contactId = item.contactId ?: "-1",
                                                unclassifiedContactId = item.unclassifiedChannelId ?: "-1"
                                            )
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Return the current selected inbox id if it is not all messages
     * (-1 means all messages).
     */
    private fun selectedInboxIds(): List<String> {
        // Returns an empty list for "-1"; otherwise a one-element list with the selected id.
        return if (_selectedInboxId.value == "-1") {
            emptyList()
        } else {
            listOf(_selectedInboxId.value)
        }
    }

    fun updateSearchQuery(query: String) {
        // Feeds the debounced pipeline in init, which performs the actual reload. _searchQuery
        // updates the text field immediately.
        search.value = query
        _searchQuery.value = query
        searchJob?.cancel()
    }

    fun onRecentInteractionClicked(recentInteraction: RecentInteraction) {
        Log.d("myLog", "RecentInteractionViewModel recentInteractionClicked $recentInteraction.")

        // With the UNREAD filter, an opened conversation is dropped from the list right away,
        // whatever its current status.
        if (selectedMessagesType.value == Interaction.UNREAD) {
            _recentInteractions.remove(recentInteraction)
        } else {
            if (recentInteraction.interaction.status != MessageStatus.READ) {
                // Swaps in a copy whose status is READ. The match uses equality, so an entry
                // replaced in the meantime is left as it is.
                viewModelScope.launch(Dispatchers.Default) {
                    val index = _recentInteractions.indexOf(recentInteraction)
                    if (index >= 0) {
                        val copy = recentInteraction.copy(
                            interaction = recentInteraction.interaction
                                .copy(status = MessageStatus.READ)
                        )
                        _recentInteractions[index] = copy
                    }
                }
            }
        }
        // The server update and analytics run only for entries that were not already READ.
        if (recentInteraction.interaction.status != MessageStatus.READ) {
            val recentInteractionExceptionHandler =
                CoroutineExceptionHandler { context, throwable ->
                    Log.e("RecentInteractionVM", "recentInteractionClicked: $recentInteraction", throwable)
                }
            viewModelScope.launch(recentInteractionExceptionHandler) {
                // Compares strings, not numbers. "5" > "-1" holds because '5' sorts after '-', so
                // any id starting with a digit counts as a contact.
                val isContact = recentInteraction.contactId != null && recentInteraction.contactId > "-1"
                trackAnalyticsEventUseCase.trackEvent(
                    AnalyticsEvent.MESSAGE_READ,
                    mapOf(
                        AnalyticsParam.CONVERSATION_ID to ((if (isContact) recentInteraction.contactId else recentInteraction.unclassifiedChannelId) ?: 1),
                        AnalyticsParam.IS_CONTACT to isContact
                    )
                )
                val response = messageRepository.setMessageStatus(
                    interactionId = recentInteraction.interaction.id,
                    status = MessageStatus.READ,
                    contactId = recentInteraction.contactId ?: "-1",
                    unclassifiedContactId = recentInteraction.unclassifiedChannelId ?: "-1"
                )
                Log.d("RecentInteractionVM", "Change Recent Interaction Read Status, $recentInteraction, response: $response")
                if (response is Result.Success) {
                    // Inbox counts are refreshed only after a successful status change. A failure
                    // is logged but not shown to the user.
                    inboxesRepository.refreshInboxes()
                }
            }
        }
    }

    fun setSelectedMessagesType(recentMessagesType: Interaction) {
        // Always reloads, even when the same type is selected again.
        selectedMessagesType.value = recentMessagesType
        refresh(true)
    }

    fun selectInbox(id: String) {
        // Reloads only when the inbox actually changes, unlike setSelectedMessagesType.
        if (_selectedInboxId.value != id) {
            _selectedInboxId.value = id
            refresh(true)
        }
    }

    fun toggleRecentInteractionArchiveStatus(recentInteraction: RecentInteraction?) {
        isUpdatingInteraction.value = true
        Log.d("RecentInteractionVM", "Before archiving: $recentInteraction")
        viewModelScope.launch {
            // Reads one value of the current user to refuse archiving a conversation whose
            // contactId is the user's own id.
            val currentUser = userRepository.getUser().first()
            val currentUserId = currentUser?.userId
            if (currentUserId == recentInteraction?.contactId) {
                Log.d("BlockContactUserCase", "invoke: $recentInteraction $currentUserId")
                _eventFlow.emit(UiEvent.ShowSnackBarMessage(R.string.err_cannot_archive_own_channel))
                isUpdatingInteraction.value = false
                return@launch
            }
            // Sends the opposite of the current archived state, so the same call both archives and
            // unarchives.
            val response = channelsRepository.toggleChannelArchive(recentInteraction!!.channelId, !recentInteraction.isArchived())
            Log.d("RecentInteractionVM", "Response after archiving: $response")
            Log.d("RecentInteractionVM", "Change Recent Interaction Archive Status, $recentInteraction, response: $response")

            // Cleared before the result is handled, just as in changeRecentInteractionReadStatus.
            isUpdatingInteraction.value = false
            when(response) {
                is Result.Success -> {
                    // Remove current conversation from the list
                    _recentInteractions.removeIf { it.contactId == recentInteraction.contactId && it.unclassifiedChannelId == recentInteraction.unclassifiedChannelId }
                }
                is Result.Failure -> {
                    _eventFlow.emit(UiEvent.ShowSnackBarMessage(null))
                }
            }
        }
    }

    /** The inbox filter shown (inbox, unread, archived, blocked). */
    val messagesType: MutableState<Interaction>
        get() = selectedMessagesType

    /**
     * Alias of setSelectedMessagesType, so it also triggers a full refresh.
     */
    fun setMessagesType(type: Interaction) = setSelectedMessagesType(type)

    val isSearchBarOpen: MutableState<Boolean>
        get() = searchActive

    /**
     * Alias of closeSearch, which only flips the state when search is open.
     */
    fun closeSearchBar() = closeSearch()

    /** One-time UI events (snackbar messages). */
    val uiEvents: SharedFlow<UiEvent>
        get() = eventFlow

    /** Emits true when the stored inbox must be reloaded from the server. */
    val refreshDatabase: Flow<Boolean>
        get() = refreshRecentMessages

    /**
     * Backing state for the actions sheet, written only through setShowing.
     */
    private val _isShowing = mutableStateOf(false)

    /** Whether the conversation actions sheet is shown. */
    val isShowing: State<Boolean>
        get() = _isShowing

    fun setShowing(showing: Boolean) {
        _isShowing.value = showing
    }

    /** Blocks the conversation's contact, or its unclassified channel when it has no contact. */
    suspend fun blockChannel(recentInteraction: RecentInteraction) {
        // The contact id is preferred. The unclassified channel id is used only when there is no
        // contact, and with neither the function returns without acting.
        val contactId = recentInteraction.contactId
        val unclassifiedChannelId = recentInteraction.unclassifiedChannelId
        val results = when {
            contactId != null -> blockContactUserCase(contactId, true)
            unclassifiedChannelId != null -> blockUnclassifiedChannelsUserCase(unclassifiedChannelId, true)
            else -> return
        }
        // Each emitted state is handled on the main dispatcher, because handleBlockUiState changes
        // the snapshot list and emits snackbar events.
        results.collect { withContext(Dispatchers.Main) { it.handleBlockUiState(recentInteraction) } }
    }

    /** Unblocks the conversation's contact, or its unclassified channel when it has no contact. */
    suspend fun unblockChannel(recentInteraction: RecentInteraction) {
        // Same choice as in blockChannel: the contact id first, then the unclassified channel id,
        // and nothing done when both are null.
        val contactId = recentInteraction.contactId
        val unclassifiedChannelId = recentInteraction.unclassifiedChannelId
        val results = when {
            contactId != null -> unblockContactUseCase(contactId, true)
            unclassifiedChannelId != null -> unblockUnclassifiedChannelUseCase(unclassifiedChannelId, true)
            else -> return
        }
        // Uses the same handler as blocking, so a successful unblock also removes the entry from
        // the current list.
        results.collect { withContext(Dispatchers.Main) { it.handleBlockUiState(recentInteraction) } }
    }
}
