/*
 * Holds the state for a screen that picks users and controls a live call. On creation it loads
 * every user except the current one, sorts them and groups them by initial letter into
 * usersLiveData, and it also starts forwarding socket conference events. onSearch narrows that
 * same cached list after a 300 ms pause. The hold, merge, transfer and hang-up actions each launch
 * a coroutine in viewModelScope. Two independent second counters publish elapsed time as formatted
 * strings.
 */
package com.selderia.mobile.twiliovoice

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model2.User
import com.selderia.mobile.data.network.SocketService
import com.selderia.mobile.data.repositories.CallRepository
import com.selderia.mobile.data.repositories.holdCallAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repositories.ServiceRepository

class TransferCallViewModel(
    private val IUserRepository: ServiceRepository,
    val callRepository: CallRepository,
    private val socketService: SocketService
) : ViewModel() {

    private val _userTimerLivedata = MutableLiveData<String>()
    private val _clientTimerLivedata = MutableLiveData<String>()
    private val _usersLiveData = MutableLiveData<Map<Char, List<User>>>()

    private val _conferenceUpdatesLiveData = MutableLiveData<Any>()

    internal val _performTransferLiveData = MutableLiveData<Boolean>()
    val performTransferLiveData: LiveData<Boolean> = _performTransferLiveData

    val usersLiveData: LiveData<Map<Char, List<User>>> = _usersLiveData

    private var searchJob: Job? = null
    /**
     * Filled once by the init load and never refetched. Until the load succeeds it stays empty, so
     * findUserById returns null and searches produce an empty map.
     */
    private var allUsersList = emptyList<User>()

    /**
     * Neither counter is reset when its timer stops or restarts. Restarting after 90 seconds
     * continues from 91, not from 1.
     */
    private var userTimerInSecondsValue = 0
    private var _userTimerJob: Job? = null

    private var clientTimerInSecondsValue = 0
    private var _clientTimerJob: Job? = null

    /**
     * Set to true by mergeCall and never set back to false in this class.
     */
    var isMerged = false
        private set

    fun findUserById(userId: String): User? {
        return allUsersList.find { it.user_id == userId }
    }

    init {
        // Fetches the current user first so that user can be removed from the list. If
        // getCurrentUser gives null, each user_id is compared against null. A failed load
        // publishes an empty map so observers still receive a value.
        viewModelScope.launch {
            IUserRepository.getCurrentUser().let { user ->
                IUserRepository.getAllUsers().handle(onSuccess = { resource ->
                    allUsersList =
                        resource.value.sortedWith(CaseInsensitiveComparator<User>()).filter { it.user_id != user?.dataUserId }
                    _usersLiveData.value = (allUsersList.groupBy {
                        // Users with a blank display name are grouped under '#'. Others are
                        // grouped by the uppercased first letter, as the side index, so "Ann" and
                        // "adam" share 'A'.
                        if (it.fullName.isNotBlank()) it.fullName[0].uppercaseChar() else '#'
                    })
                    Log.d("TransferCallViewModel", "getUsers: user:$user \n all users: $allUsersList")

                }, onFailure = {
                    _usersLiveData.value = emptyMap()
                })

            }
        }

        // Runs for the life of viewModelScope, and each new event replaces the previous value.
        viewModelScope.launch {
            socketService.conferenceUpdates().collect { event ->
                _conferenceUpdatesLiveData.value = event
            }
        }
    }

    /**
     * Cancelling the pending job means only the last query typed within 300 ms is filtered. A
     * blank query republishes the full list at once, with no delay.
     */
    fun onSearch(query: String) {
        _searchQuery.value = query
        searchJob?.cancel()
        if (query.isNotBlank()) {
            searchJob = viewModelScope.launch {
                delay(300)
                val filteredList = allUsersList.filter {
                    // Reads the query after the delay, so it sees the latest text. "an" keeps
                    // first names starting with "an". "ann sm" keeps first name exactly "ann" with
                    // a last name containing "sm". Any words after the second are ignored.
                    val searchWords = _searchQuery.value.split(" ")

                    if (searchWords.size == 1) {
                        it.firstName.lowercase().startsWith(searchWords[0])
                    } else {
                        it.firstName.lowercase() == searchWords[0] && it.lastName.lowercase().contains(
                            searchWords[1]
                        )
                    }
                }
                // Only the first character of firstName is used as the key here, unlike the
                // uppercased displayName initial used on load, so the same user list can group
                // differently after a search.
                _usersLiveData.value = filteredList.groupBy { it.firstName?.firstOrNull() ?: ' ' }
            }
        } else {
            _usersLiveData.value = allUsersList.groupBy { it.firstName?.firstOrNull() ?: ' ' }
        }
    }

    /**
     * Declared after the init block, which works because init never reads it; only onSearch does.
     */
    private val _searchQuery: MutableState<String> = mutableStateOf("")
    val searchQuery: State<String> = _searchQuery

    val clientTimerLiveData: LiveData<String> = _clientTimerLivedata

    val userTimerLiveData: LiveData<String> = _userTimerLivedata

    val conferenceUpdatesLiveData: LiveData<Any> = _conferenceUpdatesLiveData

    /**
     * Fire-and-forget: the safeApiCall result is discarded, so failures never reach the UI from
     * here.
     */
    fun holdCall(callSidParent: String, name: String, onHold: Boolean) {
        viewModelScope.launch {
            callRepository.safeApiCall { callRepository.callApi.holdCallAction(callSidParent, name, onHold) }
        }
    }

    fun mergeCall(callSidParent: String) {
        // Set synchronously, before the coroutine runs, so callers see the flag right after this
        // call returns.
        isMerged = true
        viewModelScope.launch {
            MergeCallCoroutine(this@TransferCallViewModel, callSidParent).run()
        }
    }

    fun performTransfer(callSidParent: String) {
        viewModelScope.launch {
            PerformTransferCallCoroutine(this@TransferCallViewModel, callSidParent).run()
        }
    }

    fun hangUpTransferedCall(callSidParent: String, userToHangUpName: String) {
        viewModelScope.launch {
            HangUpCoroutine(this@TransferCallViewModel, callSidParent, userToHangUpName).run()
        }
    }

    fun startClientTimer() {
        _clientTimerJob?.cancel()
        // The first tick comes one second after start, so the display reads "00:01". The counter
        // is incremented on Default, and only the LiveData write hops to Main.
        _clientTimerJob = viewModelScope.launch(Dispatchers.Default) {
            delay(1000)
            while (true) {
                // Increment the seconds
                clientTimerInSecondsValue += 1

                withContext(Dispatchers.Main) {
                    // Update the LiveData with the formatted time
                    _clientTimerLivedata.value = formatTime(clientTimerInSecondsValue)
                }
                // Delay for 1 second
                delay(1000)
            }
        }
    }

    fun startUserTimer() {
        _userTimerJob?.cancel()
        _userTimerJob = viewModelScope.launch(Dispatchers.Default) {
            delay(1000)
            while (true) {
                userTimerInSecondsValue += 1
                withContext(Dispatchers.Main) {
                    _userTimerLivedata.value = formatTime(userTimerInSecondsValue)
                }
                delay(1000)
            }
        }
    }

    /**
     * Cancelling leaves the LiveData showing the last formatted time.
     */
    fun stopClientTimer() {
        _clientTimerJob?.cancel()
    }

    fun stopUserTimer() {
        _userTimerJob?.cancel()
    }

    /**
     * Hours appear only once they are nonzero. For example, 125 seconds gives "02:05", and 3725
     * seconds gives hours 1, minutes 2, seconds 5, so "01:02:05".
     */
    private fun formatTime(totalSeconds: Int): String {
        val seconds = totalSeconds % 60
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        return if (hours == 0) {
            String.format("%02d:%02d", minutes, seconds)
        } else {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
    }
}
