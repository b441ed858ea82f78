/*
 * Keeps a paged, live-updated list of recent team chat interactions as Compose state. The init
 * block starts long-lived collectors that refresh the teammates and rooms lists, merge socket
 * alerts and message status changes into the list, and re-attach rooms to group rows. loadPage
 * collects one repository flow per page and merges its rows by chat id. isLoading, _isEndPage and
 * currentPage gate further paging, and reload resets them all together. Paging and the socket
 * handler both read dataUserId from currentUserState, so the current user must be known before
 * either runs.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.network.NetworkResponse
import com.selderia.mobile.data.network.SocketService
import com.selderia.mobile.data.repositories.TeamChatRepository
import com.selderia.mobile.data.repositories.TeammatesRepository
import filter.InteractionFilterType
import app.chat2.TeamChatRecentInteractionEntity as ChatItem
import app.chat2.RecentInteraction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.chat.model.RoomEntity
import app.chat.InteractionDirection
import models.Teammate
import repositories.ServiceRepository

class TeamChatRecentViewModel(
    private val teamChatRepository: TeamChatRepository,
    val teammatesRepository: TeammatesRepository,
    private val IUserRepository: ServiceRepository,
    private val socketService: SocketService,
    private val dataBase: DataBase
) : ViewModel() {
    /**
     * Number of pages whose rows have arrived; loadNextPage asks for the page after it.
     */
    var currentPage = 0
        private set
    /**
     * Page-load coroutines kept so that reload can cancel them; finished ones are pruned each time
     * loadPage starts a new one.
     */
    private val loadJobs = mutableListOf<Job>()

    val searchQuery = mutableStateOf("")
    val unreadState = mutableStateOf(false)
    val interactionsList = mutableStateListOf<RecentInteraction>()
    /**
     * A counter, not a flag: it goes up once per page load that found no cached rows and down when
     * that load gets success or error, and loadPage refuses to start while it is above zero.
     */
    val isLoading = mutableStateOf(0)
    val isError = mutableStateOf(false)
    private val _isEndPage = mutableStateOf(false)
    val isEndPage get() = _isEndPage
    val currentUserState = IUserRepository.observeCurrentUser(viewModelScope)
    val teammates : SnapshotStateList<Teammate> = mutableStateListOf()
    val rooms = mutableStateListOf<RoomEntity>()
    private val _searchActive = mutableStateOf(false)
    val searchActive get() = _searchActive
    private val _selectedQueryType = mutableStateOf(InteractionFilterType.ALL)
    val selectedQueryType get() = _selectedQueryType

    init {
        viewModelScope.launch {
            Log.d("TeamChatRecentVM", "Starting")
            // Each non-null emission replaces the whole teammates list that
            // RecentInteraction.create reads for new rows.
            teammatesRepository.observeTeammates().collect {
                if (it.data != null) {
                    Log.d("TeamChatRecentVM", "Collected users $it")
                    teammates.clear()
                    teammates.addAll(it.data)
                }
            }
        }
        viewModelScope.launch {
            Log.d("TeamChatRecentVM", "Starting")
            // Only logs; the rooms attached to interactions come from observeTeamChats below.
            teammatesRepository.observeRooms().collect {
                if (it.data != null) {
                    Log.d("TeamChatRecentVM", "Collected rooms $it")
                }
            }
        }
        viewModelScope.launch {
            // Each emission replaces rooms and then rebuilds the room rows already in the list so
            // that they point at the new RoomEntity values.
            teammatesRepository.observeTeamChats().collectLatest { it ->
                rooms.clear()
                rooms.addAll(it)
                attachRoomsToInteractions()
            }
        }
        viewModelScope.launch {
            socketService.socketAlerts() .collect { alert ->
                try {
                    Log.d("TeamChatRecentVM", "New Socket Alert: $alert")
                    // Room alerts are dropped under the DMS filter and direct alerts under GROUPS;
                    // an alert whose isRoom is null fails both tests and is always kept.
                    if ((alert.isRoom == true && _selectedQueryType.value == InteractionFilterType.DMS) ||
                        (alert.isRoom == false && _selectedQueryType.value == InteractionFilterType.GROUPS)) {
                        return@collect
                    }
                    // A direct chat is keyed by the other party: if user 7 sends to 9 the id is 9,
                    // and if 9 sends to 7 it is still 9, so both directions update one row.
                    val chatId = when (alert.isRoom) {
                        true -> alert.receiverId
                        else -> when(alert.senderId) {
                            currentUserState.value!!.dataUserId -> alert.receiverId
                            else -> alert.senderId
                        }

                    }
                    val temp = interactionsList
                    val idx = temp.indexOfFirst { it.chatId == chatId }
                    // An alert older than the row it would replace is ignored; one with an equal
                    // timestamp still replaces it.
                    if (idx >= 0 && temp[idx].createdAt > alert.createdAt) {
                        return@collect
                    }
                    val chat = alert.toChatItem(currentUserState.value?.dataUserId!!)
                    val interaction = RecentInteraction.create(chat, teammates, rooms)
                    // Unknown chats go to the top; a known chat is replaced where it stands, so
                    // its position does not change.
                    if (idx < 0) {
                        interactionsList.add(0, interaction)
                    } else {
                        interactionsList[idx] = interaction
                    }

                    if (interaction.direction == InteractionDirection.INCOMING)
                        teamChatRepository.onIncomingMessage()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("TeamChatRecentVM", "SocketService: error ${e.localizedMessage}")
                }
            }
        }
        viewModelScope.launch {
            socketService.messageStatusUpdates().collect { update ->
                Log.d("TeamChatRecentVM", "teamChatMessageStatusFlow: $update")
                // Status updates are matched by interaction id, not chat id, and the row is
                // rewritten only when the status actually differs.
                val idx = interactionsList.indexOfFirst { it.id == update.id }
                if (idx >= 0 && interactionsList[idx].status != update.status) {
                    // Each subtype has its own copy, so the status change needs one branch per
                    // type.
                    when(val currentItem = interactionsList[idx]) {
                        is RecentInteraction.DirectChatRecentInteraction -> {
                            interactionsList[idx] = currentItem.copy(status = update.status)
                        }
                        is RecentInteraction.RoomChatRecentInteraction -> {
                            interactionsList[idx] = currentItem.copy(status = update.status)
                        }
                    }
                }
            }
        }
    }

    fun loadNextPage() {
        loadPage(currentPage + 1)
    }

    fun activateSearch() {
        if (!_searchActive.value) {
            _searchActive.value = true
        }
    }

    /**
     * Resets paging and clears the list, then loads page 1. Any load still in flight is cancelled
     * first, so its rows cannot mix into the new list.
     */
    fun reload() {
        loadJobs.forEach { it.cancel() }
        loadJobs.clear()
        isLoading.value = 0
        _isEndPage.value = false
        isError.value = false
        currentPage = 0
        interactionsList.clear()
        loadPage(currentPage + 1)
    }

    fun setCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
    }

    /**
     * The filter drives both the server query and the socket alert filter, so the list is rebuilt
     * from page 1.
     */
    fun selectQueryType(type: InteractionFilterType) {
        _selectedQueryType.value = type
        reload()
    }

    fun deactivateSearch() {
        if (_searchActive.value) {
            _searchActive.value = false
        }
    }
    /**
     * A room row whose chatId matches no roomId gets room = null; direct rows pass through
     * unchanged.
     */
    private fun attachRoomsToInteractions() {
        // maneja los cambios del streaming de rooms
        val temp = interactionsList.map { currentItem ->
            when(currentItem) {
                is RecentInteraction.RoomChatRecentInteraction -> {
                    val room = rooms.find { it.roomId == currentItem.chatId }
                    currentItem.copy(room = room)
                }
                else -> currentItem
            }
        }
        // Clearing and refilling swaps every entry in the snapshot list for the rebuilt one.
        interactionsList.clear()
        interactionsList.addAll(temp)
    }
    /**
     * The page argument is used as given; currentPage changes only when rows arrive.
     */
    fun loadPage(page: Int) {
        Log.d("TeamChatRecentVM", "Loading page $page, is Loading value: ${isLoading.value}")
        // No new load starts while any page is waiting on an empty cache or once an empty page has
        // marked the end.
        if(isLoading.value > 0 || _isEndPage.value) {
            return
        }
        isError.value = false
        // Records whether this call raised isLoading, so only this call lowers it again and the
        // counter stays balanced across overlapping loads.
        var cacheEmpty = false
        // Se lanza una coroutine que estará activa mientras el viewModel lo esté
        loadJobs.removeAll { it.isCompleted }
        loadJobs += viewModelScope.launch {
            // Se recolectan los valores que emite el Flow proporcionado por
            // el repositorio.
            teamChatRepository.getRecentInteractions(
                page,
                currentUserState.value?.dataUserId!!,
                _selectedQueryType.value
            ).collect { value: NetworkResponse<List<ChatItem>> ->
                Log.d("TeamChatRecentVM", "Collected Interactions $value")
                // An error neither stops the collection nor sets the end flag; any data it carries
                // is still merged below.
                if (value is NetworkResponse.ResourceError) {
                    isError.value = true
                    if (cacheEmpty) isLoading.value -= 1
                }
                if (value is NetworkResponse.ResourceLoading) {
                    // Sin datos en caché: se mantiene el indicador de carga
                    // hasta recibir la respuesta.
                    if (value.data.isNullOrEmpty()) {
                        isLoading.value += 1
                        cacheEmpty = true
                    } else {
                        // Cached rows count the page at once. Example: currentPage 2, page 3 loads
                        // with cached rows, currentPage becomes 3, and because cacheEmpty stays
                        // false the later success does not move it to 4.
                        setCurrentPage(currentPage + 1)
                    }
                }
                // Una página vacía marca el final de la paginación.
                if (value is NetworkResponse.ResourceSuccess) {
                    if (cacheEmpty) {
                        isLoading.value -= 1
                        if (value.data.isNotEmpty()) {
                            setCurrentPage(currentPage + 1)
                        }
                    }
                    // An empty success ends paging even if the loading emission before it had
                    // cached rows.
                    if (value.data.isEmpty()) {
                        _isEndPage.value = true
                    }
                }
                // This merge runs for every emission type that carries rows, so cached rows are
                // shown first and then overwritten by the network result.
                value.data?.let {
                    if (it.isNotEmpty()) {
                        // An empty list takes the batch as it comes, in order, without looking for
                        // duplicates inside the batch.
                        if (interactionsList.isEmpty()) {
                            val temp = it.map { currentItem -> RecentInteraction.create(currentItem, teammates, rooms) }
                            interactionsList.addAll(temp)
                            return@let
                        }
                        it.forEach { currentItem ->
                            val idx =
                                interactionsList.indexOfFirst { item -> item.chatId == currentItem.teammateId }
                            val interaction = RecentInteraction.create(currentItem, teammates, rooms)
                            if (idx >= 0) {
                                interactionsList[idx] = interaction
                            } else {
                                interactionsList.add(interaction)
                            }
                        }
                    }
                }
            }
        }
    }
}
