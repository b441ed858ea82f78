/*
 * Holds the home screen's state and connects Compose lifecycle callbacks, repository flows and
 * socket events to it. On construction, init starts coroutines that fetch the user and preferences
 * and then the support contacts, refresh the unread badges, follow the do-not-disturb flag and
 * collect the message, notification and unread socket flows to play sounds and refresh counts.
 * canPlaySound, switched by onStart and onStop, and doNotDisturbOn, taken from userState, gate
 * every sound. openDrawer and hideBottomSheet do nothing until the screen registers its callbacks
 * through setOpenDrawerCallback and setBottomSheetCallbacks.
 */
package com.selderia.mobile.presentation.viewmodels.home

import android.util.Log
import android.content.res.Resources
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.unit.Density
import app.chat.model.ContactDetails
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.domain.usecases.analytics.AnalyticsTracker
import app.chat.MessageStatus
import com.selderia.mobile.data.network.ConnectionLiveData
import com.selderia.mobile.data.network.SocketService
import com.selderia.mobile.data.repositories.ContactsRepository
import com.selderia.mobile.data.repositories.MessageRepository
import com.selderia.mobile.data.repositories.NotificationsRepository
import com.selderia.mobile.data.repositories.TeamChatRepository
import com.selderia.mobile.data.repositories.TeammatesRepository
import com.selderia.mobile.domain.usecases.GetAuthFlowUseCase
import com.selderia.mobile.domain.usecases.ValidateBusinessNameUseCase
import com.selderia.mobile.presentation.ui.screens.home.BottomSheetState
import com.selderia.mobile.utils.sounds.EventSoundManager
import app.interaction.Direction
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import models.Teammate
import observer.LifecycleComposeObserver
import repositories.AccountApi
import repositories.RepositoryProvider
import repositories.ServiceRepository
import repositories.TokenApi
import app.chat2.ChatRole
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList

class HomeViewModel(
    internal val logoutUseCase: GetAuthFlowUseCase,
    private val IUserRepository: ServiceRepository,
    private val preferencesRepository: TokenApi,
    internal val teammatesRepository: TeammatesRepository,
    internal val teamChatRepository: TeamChatRepository,
    private val notificationsRepository: NotificationsRepository,
    private val messageRepository: MessageRepository,
    internal val contactsRepository: ContactsRepository,
    internal val socketService: SocketService,
    private val validateBusinessNameUseCase: ValidateBusinessNameUseCase,
    private val eventSoundManager: EventSoundManager,
    private val connectionLiveData: ConnectionLiveData,
    internal val deviceSettingsRepository: RepositoryProvider,
    internal val inboxesRepository: AccountApi,
    internal val trackAnalyticsEventUseCase: AnalyticsTracker,
) : ViewModel(), LifecycleComposeObserver {

    /**
     * A MutableSharedFlow created with no arguments has no replay and no buffer. An event emitted
     * while nothing collects is lost, and with collectors present, emit suspends until each of
     * them receives the event.
     */
    internal val eventChannel = MutableSharedFlow<HomeUiEvent>()
    val eventsFlow = eventChannel.asSharedFlow()

    /** Support contacts of the current user, loaded once at start (SupportContactCoroutine). */
    internal val supportContacts = mutableStateListOf<ContactDetails>()

    private val _businessName = mutableStateOf("")
    val businessName get() = _businessName

    /**
     * These callbacks stay null until the screen registers them, and invoking them goes through ?.
     * so an early call has no effect.
     */
    private var openDrawerFun: (() -> Unit)? = null
    internal var showBottomSheetFun: (() -> Unit)? = null
    private var hideBottomSheetFun: (() -> Unit)? = null

    private var forceLogout: Job? = null

    val userState = IUserRepository.observeCurrentUser()
    val businessNameFlow = IUserRepository.observeBusinessName()
    val isBusinessNameSetFlow = IUserRepository.observeIsBusinessNameSet()
    val messageBadgeCount = notificationsRepository.getUnreadMessagesCount()
    val teamMessagesBadgeCount = notificationsRepository.getUnreadTeamMessageCountFlow()
    val notificationsBadgeCount = notificationsRepository.getUnreadNotificationsCountFlow()

    /**
     * Stays null until userState first emits. The sound checks test != true, so null counts as off
     * and sounds may still play.
     */
    private var doNotDisturbOn: Boolean? = null
    internal val teammatesList = SnapshotStateList<Teammate>()
    var yobiSupportId: List<ContactDetails> = ArrayList()
    /**
     * Returns the first teammate whose botType is ASSISTANT, or null when the list is empty or no
     * teammate matches.
     */
    fun findAssistantTeammate(): Teammate? = teammatesList.firstOrNull { it.botType == ChatRole.ASSISTANT }

    fun loadUnreadNotificationsCount() {
        viewModelScope.launch {
            notificationsRepository.getUnreadNotificationsNumber()
        }
    }

    val businessNameValidation = validateBusinessNameUseCase.getBusinessNameFlow()
    /**
     * The text is always stored, but validation runs only for non-blank input. A value of "  "
     * updates businessName and makes no validation call, and the completion callback passed is
     * empty.
     */
    fun updateBusinessName(value: String) {
        _businessName.value = value
        if (!value.isBlank()) {
            validateBusinessNameUseCase.validateBusinessName(_businessName.value, {}, viewModelScope)
        }
    }

    private val _isUpdatingBusinessName = mutableStateOf(false)
    val isUpdatingBusinessNameState get() = _isUpdatingBusinessName

    /**
     * Starts true, so sounds may play before the first onStart; onStop sets it to false until the
     * next onStart.
     */
    private var canPlaySound = true

    private val connectionStatusLiveData = connectionLiveData
    val connectionStatus get() = connectionStatusLiveData

    private val _bottomSheetType = mutableStateOf<BottomSheetState>(BottomSheetState.BottomSheetHidden)
    val bottomSheetTypeState get() = _bottomSheetType
    /**
     * Density is read from system-wide resources rather than from an activity context, and the
     * sheet begins hidden.
     */
    val modalBottomSheetState = ModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        density = Density(Resources.getSystem().displayMetrics.density, Resources.getSystem().configuration.fontScale),
    )

    private val _doNotAskDrawOverApps = mutableStateOf(true)
    val doNotAskDrawOverAppsState get() = _doNotAskDrawOverApps

    private val _showAskDrawOverAppsDialog = mutableStateOf(true)
    val showAskDrawOverAppsDialog get() = _showAskDrawOverAppsDialog

    /**
     * Names of denied permissions waiting for a dialog. The head of the list is the one shown, and
     * dismissPermissionDialog removes it.
     */
    val visiblePermissionDialogQueue = SnapshotStateList<String>()

    fun hideAskDrawOverAppsDialog() {
        _showAskDrawOverAppsDialog.value = false
    }

    fun openDrawer() {
        openDrawerFun?.invoke()
    }

    /**
     * The sheet type is reset to hidden before the hide callback runs, so the content state is
     * already cleared when the sheet animates away.
     */
    fun hideBottomSheet() {
        viewModelScope.launch {
            _bottomSheetType.value = BottomSheetState.BottomSheetHidden
            hideBottomSheetFun?.invoke()
        }
    }

    override fun onCreate() {
    }

    /**
     * The sound pool is initialised on every start, while release happens only in onDestroy.
     */
    override fun onStart() {
        Log.d("HomeViewModel", "onStart: ")
        eventSoundManager.initSoundPool()
        canPlaySound = true
    }

    override fun onStop() {
        Log.d("HomeViewModel", "onStop: ")
        canPlaySound = false
    }

    /**
     * Any earlier job is cancelled before a new one starts, so only one force-logout check runs at
     * a time. onPause cancels it again, which confines the check to the resumed state, and it runs
     * on the IO dispatcher.
     */
    override fun onResume() {
        Log.d("HomeViewModel", "onResume: ")
        forceLogout?.cancel()
        forceLogout = viewModelScope.launch(Dispatchers.IO) {
            ForceLogoutCoroutine(this@HomeViewModel).run()
        }
    }

    override fun onPause() {
        forceLogout?.cancel()
        Log.d("HomeViewModel", "onPause: ")
    }

    override fun onDestroy() {
        eventSoundManager.release()
    }

    /**
     * Parses a fixed month/day/year string with the matching pattern and converts it to midnight
     * of that day.
     */
    val onboardingProcessDate: LocalDateTime? = LocalDate.parse(
        "05/24/2023",
        DateTimeFormatter.ofPattern("MM/dd/yyyy")
    )?.atStartOfDay()

    /**
     * The support contacts load is nested after fetchCurrentUser and fetchPreferences in the same
     * coroutine, so it starts only once both have returned. The other launches below run
     * concurrently with this chain.
     */
    init {
        viewModelScope.launch {
            IUserRepository.fetchCurrentUser()
            preferencesRepository.fetchPreferences()

            viewModelScope.launch {
                SupportContactCoroutine(this@HomeViewModel).run()
            }
        }

        loadUnreadNotificationsCount()

        viewModelScope.launch {
            UnreadMessageBadgeCoroutine(this@HomeViewModel).run()
        }

        viewModelScope.launch {
            UnreadTeamMessageBadgeCoroutine(this@HomeViewModel).run()
        }

        Log.d("SocketService", "SocketService: adding listeners")

        // The handler only logs the failure. If collection throws, this collector stops, and
        // doNotDisturbOn keeps its last value.
        val userStateExceptionHandler = CoroutineExceptionHandler { context, exception ->
            Log.e("HomeViewModel", "userState: CoroutineException", exception)
        }
        viewModelScope.launch(Dispatchers.IO + userStateExceptionHandler) {
            userState.collectLatest { user ->
                doNotDisturbOn = user?.doNotDisturb
            }
        }
        val socketExceptionHandler = CoroutineExceptionHandler { context, exception ->
            Log.e("HomeViewModel", "MessageAlertSocketEvent: CoroutineException", exception)
        }
        viewModelScope.launch(Dispatchers.IO + socketExceptionHandler) {
            // An inbound message plays a sound only when sounds are allowed and do-not-disturb is
            // not on. Every message of either direction refreshes the unread badge in a new
            // coroutine on viewModelScope's main dispatcher, which keeps slow refreshes from
            // blocking collection.
            socketService.messageFlow().collect { interactionNotification ->
                if (canPlaySound && doNotDisturbOn != true && interactionNotification.data.direction == Direction.INBOUND) {
                    eventSoundManager.playNewMessageSound()
                }
                viewModelScope.launch {
                    UnreadMessageBadgeCoroutine(this@HomeViewModel).run()
                }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Each socket notification may play a sound under the same gate and always reloads the
            // unread notifications count.
            socketService.notificationFlow().collect { notification ->
                if (canPlaySound && doNotDisturbOn != true) {
                    eventSoundManager.playNewNotificationSound()
                }

                loadUnreadNotificationsCount()
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Plays the team chat sound only for items with UNREAD status, under the same gate.
            // This collector refreshes no badge.
            socketService.unreadFlow().collect { notification ->
                if (
                    notification.status == MessageStatus.UNREAD &&
                    canPlaySound && doNotDisturbOn != true
                ) {
                    eventSoundManager.playNewTeamChatMessageSound()
                }
            }
        }

        viewModelScope.launch { DoNotAskDrawOverAppsCoroutine(this@HomeViewModel).run() }

        viewModelScope.launch { LoadTeammatesCoroutine(this@HomeViewModel).run() }
    }

    /**
     * A permission is queued only when it is denied and not already present. For example, denying
     * the same permission twice leaves one entry, and a granted result adds nothing.
     */
    fun enqueuePermissionDialog(permission: String, isGranted: Boolean) {
        if (!isGranted && !visiblePermissionDialogQueue.contains(permission)) {
            visiblePermissionDialogQueue.add(permission)
        }
    }

    /**
     * Call this only while the queue has an entry, because removeFirst on an empty list throws
     * NoSuchElementException.
     */
    fun dismissPermissionDialog() {
        visiblePermissionDialogQueue.removeFirst()
    }

    fun setOpenDrawerCallback(func: () -> Unit) {
        openDrawerFun = func
    }

    /**
     * Both callbacks are replaced together. A later registration, such as after recomposition with
     * a new sheet, overrides the earlier pair.
     */
    fun setBottomSheetCallbacks(showFun: () -> Unit, hideFun: () -> Unit) {
        showBottomSheetFun = showFun
        hideBottomSheetFun = hideFun
    }

    /**
     * The emit happens inside a coroutine so that callers need not suspend, even though emit waits
     * for collectors to receive the event.
     */
    fun sendHomeEvent(event: HomeUiEvent) {
        viewModelScope.launch {
            eventChannel.emit(event)
        }
    }

    /** The user repository, for the do-not-disturb toggle. */
    internal val iUserRepository: ServiceRepository
        get() = IUserRepository
}
