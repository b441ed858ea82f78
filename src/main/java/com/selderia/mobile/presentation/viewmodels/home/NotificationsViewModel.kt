package com.selderia.mobile.presentation.viewmodels.home

import app.analytics.AnalyticsScreen
import android.util.Log
import com.selderia.mobile.data.network.SocketService
import com.selderia.mobile.data.repositories.NotificationsRepository
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.chat.model.NotificationEntity
import com.selderia.mobile.data.network.NetworkResponse
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.mapper.NotificationMapper
import app.notification.Notification2

/**
 * Loads notifications page by page and prepends ones pushed over the socket.
 */
@HiltViewModel
class NotificationsViewModel @Inject constructor(
    internal val notificationsRepository: NotificationsRepository,
    private val socketService: SocketService,
    iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
    iPostLeaveEventUseCase: PostLeaveViewEventUseCase
) : BaseEventViewModel(iPostEnterViewEventUseCase,
    iPostLeaveEventUseCase,
    AnalyticsScreen.NOTIFICATION) {
    /**
     * Set once an empty page arrives; stops further paging until a clear fetch resets it.
     */
    var fetchedAllData = false
        private set
    private val _eventFlow = MutableSharedFlow<NotificationsEvent>()
    val eventFlow: SharedFlow<NotificationsEvent> = _eventFlow.asSharedFlow()
    private val _uiState: MutableState<UiResult<List<Notification2>>> =
        mutableStateOf(UiResult.Loading)
    private val _notificationsListState = SnapshotStateList<Notification2>()

    /**
     * A positive value blocks next-page fetches (a clear fetch still starts): it counts the page
     * requests in flight.
     */
    var loading = mutableStateOf(0)
        private set
    var isError = mutableStateOf(false)
        private set

    /** The page request in flight; a clear fetch cancels it, so its page can't fill the cleared list. */
    private var pageJob: Job? = null
    internal val currentPage = mutableStateOf(0)
    internal val notificationMapper = NotificationMapper()

    private val loadNotificationExceptionHandler: CoroutineExceptionHandler =
        kotlinx.coroutines.CoroutineExceptionHandler { _, throwable ->
            Log.e("NotificationsViewModel", "LoadingNotifications: ${throwable.message}")
        }

    private val _showLoadingIndicator = mutableStateOf(false)

    val notificationsListState: SnapshotStateList<Notification2>
        get() = _notificationsListState

    val showLoadingIndicator: MutableState<Boolean>
        get() = _showLoadingIndicator

    /**
     * Loads the first page and then listens to the socket for the view model's lifetime.
     */
    init {
        fetchPage(true)
        viewModelScope.launch(Dispatchers.IO) {
            socketService.observeNotifications().collect(NotificationLoadCollector())
        }
    }

    /**
     * With clear, paging restarts from page 1 and the list is emptied before the request.
     */
    fun fetchPage(clear: Boolean) {
        if (clear) {
            pageJob?.cancel()
            fetchedAllData = false
            isError.value = false
            currentPage.value = 0
            _notificationsListState.clear()
        }
        // Pages are 1-based: after page 2 has loaded, currentPage is 2 and the next request is
        // page 3.
        val page = currentPage.value.plus(1)
        Log.d(
            "NotificationsViewModel", "Loading page $page, Loading Value: ${loading.value}, fetchedAllData: $fetchedAllData, "+
                    " Clear: $clear"
        )
        // Fetches must be sequential; a clear fetch starts at once, the one in flight cancelled above
        if ((clear || loading.value <= 0) && !fetchedAllData) {
            isError.value = false
            var count = 0
            var failed = false
            val notifications = kotlin.collections.arrayListOf<Notification2>()
            loading.value += 1
            // A thrown exception is only logged, so the list and page are left unchanged and
            // isError stays false.
            pageJob = viewModelScope.launch(Dispatchers.IO + loadNotificationExceptionHandler) {
                // A failed request sets isError and leaves the page and fetchedAllData as they
                // were, so the next fetch asks for the same page again.
                notificationsRepository.getNotifications(page, 20).collect { result ->
                    if (result is NetworkResponse.ResourceSuccess<*>) {
                        val entities = (result.data as List<NotificationEntity>?).orEmpty()
                        notifications.addAll(entities.map { notificationMapper.toNotification(it) })
                        count = entities.size
                    } else if (result is NetworkResponse.ResourceError<*>) {
                        failed = true
                    }
                }
                // List and page updates happen on the main thread because the Compose state is
                // read by the UI.
                withContext(Dispatchers.Main) {
                    if (clear) {
                        // Cleared again in case socket notifications were added while the request
                        // was in flight.
                        _notificationsListState.clear()
                    }
                    _notificationsListState.addAll(notifications)
                    isError.value = failed
                    if (!failed) currentPage.value = page
                    // An empty page means every notification has been loaded
                    if (count == 0 && !failed) {
                        fetchedAllData = true
                    }
                }
            }.also { it.invokeOnCompletion { loading.value -= 1 } }
        }

    }

    /**
     * Maps each socket notification and inserts it on the main thread.
     */
    private inner class NotificationLoadCollector : FlowCollector<NotificationEntity> {
        override suspend fun emit(notificationEntity: NotificationEntity) {
            val notification =
                notificationMapper.toNotification(notificationEntity)
            withContext(Dispatchers.Main) {
                // Notifications pushed over the socket go to the top of the list
                _notificationsListState.add(0, notification)
            }
        }
    }

    /** The event stream's source, for the dismiss-all helper. */
    internal val eventFlowSource: MutableSharedFlow<NotificationsEvent>
        get() = _eventFlow

    /** The list the notification screen shows. */
    val notificationsList: SnapshotStateList<Notification2>
        get() = _notificationsListState

    /** True while a dismiss-all request runs. */
    val isLoading: MutableState<Boolean>
        get() = _showLoadingIndicator

    internal fun setNotificationAt(index: Int, notification: Notification2) {
        _notificationsListState[index] = notification
    }

    /** Dismisses every notification (marks them all read), then reloads the first page. */
    fun dismissAllNotifications() {
        viewModelScope.launch { dismissAllNotificationsCoroutine() }
    }

    fun markAllAsRead() = dismissAllNotifications()

    /** Marks one notification read (optimistically; reverted if the request fails). */
    fun updateReadStatus(notificationId: String) {
        viewModelScope.launch { UpdateReadStatusContinuation(this@NotificationsViewModel, notificationId)() }
    }
}
