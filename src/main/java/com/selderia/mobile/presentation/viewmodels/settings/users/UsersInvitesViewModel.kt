/*
 * Drives a screen listing user invitations: each public call launches a coroutine in
 * viewModelScope, sets the loading flag, calls the MessageApi repository, then clears the flag and
 * either updates the invitation list or emits an outcome. Repository failures go through
 * handleError, while thrown exceptions reach the shared exception handler, which also clears
 * loading and emits an ErrorOutcome. Compose observes the loading state and the list, and one-off
 * outcomes travel through the shared flow.
 */
package com.selderia.mobile.presentation.viewmodels.settings.users

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.channel.UserInvitation
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import repositories.MessageApi
import com.selderia.mobile.utils.StringResources

class UsersInvitesViewModel(
    private val inviteUserRepository: MessageApi,
) :
    ViewModel() {
    /**
     * handleException is not a suspend function, so it launches a fresh coroutine to reset loading
     * and emit the error, since the failed coroutine has already ended.
     */
    private val coroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            Log.e("InviteUserViewModel", "CoroutineExceptionHandler: ", throwable)
            viewModelScope.launch {
                stopLoading()
                _eventFlow.emit(
                    InviteUserOutcome.ErrorOutcome(
                        throwable.message ?: "Something went wrong, contact support for help."
                    )
                )
            }
        }
    }
    /**
     * With no replay or buffer, emit suspends until every current collector takes the event, and
     * an event emitted while nothing collects is lost.
     */
    private val _eventFlow = MutableSharedFlow<InviteUserOutcome>()

    val eventFlow: Flow<InviteUserOutcome>
        get() = _eventFlow
    private val _isLoadingState = mutableStateOf(false)
    val isLoadingState: MutableState<Boolean>
        get() = _isLoadingState

    private val _usersInvitations = mutableStateListOf<UserInvitation>()
    val usersInvitations: SnapshotStateList<UserInvitation>
        get() = _usersInvitations

    private fun stopLoading() {
        _isLoadingState.value = false
    }

    private fun startLoading() {
        _isLoadingState.value = true
    }

    /**
     * Uses the message extracted from the error body, and falls back to the generic text when the
     * body is null.
     */
    private suspend fun handleError(failure: Result.Failure) {
        _eventFlow.emit(
            InviteUserOutcome.ErrorOutcome(
                failure.errorBody?.let { StringResources.extractMessage(it) } ?: "Something went wrong, contact support for help."
            )
        )
    }

    fun deleteInvitation(invitationId: Int) {
        viewModelScope.launch(coroutineExceptionHandler) {
            startLoading()
            inviteUserRepository.deleteInvitation(invitationId).handleAsync({
                stopLoading()
                // Removes the first invitation with a matching id; if none matches, the list stays
                // unchanged but SuccessOutcome is still emitted.
                val index = usersInvitations.find { it.invitationId == invitationId }
                index?.let { usersInvitations.remove(it) }
                _eventFlow.emit(InviteUserOutcome.SuccessOutcome)
            }, {
                stopLoading()
                handleError(it)
            })

        }
    }

    fun loadUsersInvitations() {
        viewModelScope.launch(coroutineExceptionHandler) {
            startLoading()
            inviteUserRepository.getInvitations().handleAsync({
                stopLoading()
                // Clearing before addAll replaces the whole list, so invitations the server no
                // longer returns disappear here.
                _usersInvitations.clear()
                _usersInvitations.addAll(it.value)
            }, {
                stopLoading()
                handleError(it)
            })

        }
    }

    fun resendInvitation(invitationId: Int) {
        viewModelScope.launch(coroutineExceptionHandler) {
            startLoading()
            inviteUserRepository.resendInvitation(invitationId).handleAsync({
                stopLoading()
                _eventFlow.emit(InviteUserOutcome.CancelledOutcome)
            }, {
                stopLoading()
                handleError(it)
            })
        }

    }
}
