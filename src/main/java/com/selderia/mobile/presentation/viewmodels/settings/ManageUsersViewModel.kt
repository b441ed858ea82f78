/*
 * Loads the other users of the account for a user-management screen and exposes them as Compose
 * state that is loading, idle, a success or a failure. getAllUsers fetches all users, removes the
 * signed-in one, sorts the rest newest first by creation date and stores that list. A failure
 * stores the network flag and the error body as text. A channel passes one-shot settings events to
 * a collector through events. At construction the view model starts tracking whether the account
 * number is validated.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import app.analytics.AnalyticsScreen
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.domain.usecases.user.AccountNumberUseCase
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import java.text.SimpleDateFormat
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.model2.User
import repositories.ServiceRepository
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase

class ManageUsersViewModel(
    internal val userRepository: ServiceRepository,
    iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
    iPostLeaveEventUseCase: PostLeaveViewEventUseCase,
    private val iGetAccountNumberValidated: AccountNumberUseCase
) : BaseEventViewModel(
    iPostEnterViewEventUseCase,
    iPostLeaveEventUseCase,
    AnalyticsScreen.USER_MANAGEMENT
) {

    /**
     * Stays Loading until getAllUsers first runs.
     */
    private val _uiState = mutableStateOf<UiResult<List<User>>>(UiResult.Loading)
    /**
     * Default capacity is rendezvous, so a send waits for the collector of events, and each event
     * reaches only one collector.
     */
    internal val eventChannel = Channel<SettingsEvent>()
    private val _isNumberValidated = mutableStateOf(false)

    init {
        viewModelScope.launch {
            // Collects for the view model's lifetime, and each emitted value overwrites the flag.
            iGetAccountNumberValidated().collect { _isNumberValidated.value = it }
        }

    }

    private fun parseCreationDate(date: String): Long {
        return try {
            // A new formatter is made on each call, and the trailing Z is matched as literal text
            // rather than read as a zone.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            format.parse(date).time
        } catch (e: Exception) {
            RegistryHelper.logDebug(
                "getCreationDate: ",
                e.localizedMessage,
                "ManageUsersViewModel"
            )
            // Unparseable dates become 0, so with descending order those users sort last.
            0L
        }
    }

    val events: Flow<SettingsEvent>
        get() = eventChannel.receiveAsFlow()

    fun getAllUsers() {
        // Set before the request, so a reload shows Idle rather than Loading until the result
        // arrives.
        _uiState.value = UiResult.Idle
        viewModelScope.launch {
            userRepository.getAllUsers().handleAsync({ resultSuccess ->
                // The signed-in user is left out of the list
                val user = userRepository.getCurrentUser()
                // If there is no current user, the comparison is against null, so no user with a
                // real id is removed.
                val filteredUsers = resultSuccess.value.filterNot { it.userId == user?.dataUserId }
                // Newest first, for example users whose dates parse to 300, 100 and 0 ms come out
                // in that order.
                _uiState.value = UiResult.Success(value = filteredUsers.sortedByDescending {
                    parseCreationDate(it.createdDt)
                })
            }, {
                // The network flag is kept so the screen can tell connection errors from server
                // errors.
                _uiState.value = UiResult.Failure(isNetworkError = it.isNetworkError, errorMessage =  it.errorBody.toString())
            })
        }
    }

    /**
     * Returns the state object itself, so callers can both read it and write to it.
     */
    fun getUiStateFlow() = _uiState

    /** Reloads the user list (after a deletion). */
    fun loadAllUsers() = getAllUsers()

    /** Deletes a user, then reloads the list or reports why it failed. */
    fun deleteUser(userId: String) {
        // Each call launches its own coroutine, so repeated calls can run at the same time.
        viewModelScope.launch { deleteUserCoroutine(userId) }
    }
}
