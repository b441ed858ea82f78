/*
 * Holds the invite-user form as Compose state and sends the invitation. At construction it
 * collects the internal channel use case and rebuilds the per-channel permission list from each
 * Refreshing, Failure or Success result. The UI edits the email, the role and each channel's send
 * and receive flags through the setters. sendInvitation validates the trimmed email, calls the
 * repository with the permissions mapped to DTOs, and reports the result through eventFlow.
 * Loading is set before the call and cleared by the success or failure handler, or by the
 * exception handler.
 */
package com.selderia.mobile.presentation.viewmodels.settings.users

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.channel.InternalChannelAccessPermission
import com.selderia.mobile.domain.usecases.channels.InternalChannelUseCase
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.settings.UserRole
import com.selderia.mobile.utils.resolveMessage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.model.UserChannel
import repositories.MessageApi
import com.selderia.mobile.utils.isValidEmail

class InviteUserViewModel(
    private val getInternalChannelUseCase: InternalChannelUseCase,
    private val inviteUserRepository: MessageApi,
) : ViewModel() {

    /**
     * Catches exceptions thrown by the channel collection or the invite call. It launches a new
     * coroutine because emit suspends and this callback is not a suspend context. That coroutine
     * clears loading and emits the throwable's message, or a fallback when it has none.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e("InviteUserViewModel", "CoroutineExceptionHandler: ", throwable)
        viewModelScope.launch {
            _isLoadingState.value = false
            _eventFlow.emit(
                InviteUserEvent.ErrorEvent(
                    throwable.message ?: "Something went wrong, contact support for help."
                )
            )
        }
    }

    /**
     * With default settings there is no replay, so an event emitted while no collector is
     * subscribed is dropped rather than kept for later.
     */
    private val _eventFlow = MutableSharedFlow<InviteUserEvent>()
    private val _isLoadingState = mutableStateOf(false)
    private val _emailState = mutableStateOf("")
    private val _role = mutableStateOf(UserRole.ADMIN)
    private val _channelsAccessPermissions =
        SnapshotStateList<InternalChannelAccessPermission>()

    private val _emailErrorState = mutableStateOf("")
    val emailErrorState: MutableState<String> = _emailErrorState
    /**
     * These expose the same mutable state objects, so views can read them and also write them
     * without going through the setters.
     */
    val emailState = _emailState
    val role = _role
    val isLoadingState = _isLoadingState

    val trimmedEmail: String
        get() = _emailState.value.trim()
    val eventFlow: Flow<InviteUserEvent> = _eventFlow
    val channelsAccessPermissions = _channelsAccessPermissions

    init {
        viewModelScope.launch(coroutineExceptionHandler) {
            getInternalChannelUseCase().collect { result ->
                when (result) {
                    is UiResult.Refreshing -> {
                        // A refresh may carry earlier data. A null value leaves the current list
                        // untouched.
                        result.value?.let { replaceChannelAccessPermissions(it) }
                    }

                    is UiResult.Failure -> {
                        // Any data carried by the failure is still applied before the error
                        // message is reported.
                        result.value?.let { replaceChannelAccessPermissions(it) }
                        emitError(result.errorMessage)
                    }

                    is UiResult.Success -> {
                        // A success with null data empties the list.
                        replaceChannelAccessPermissions(result.data.orEmpty())
                    }

                    UiResult.Idle, UiResult.Loading -> {
                        // no-op
                    }
                }
            }
        }
    }

    fun setEmail(value: String) {
        _emailState.value = value
    }

    fun setRole(value: UserRole) {
        _role.value = value
    }

    fun setChannelSecondaryAccess(
        index: Int,
        internalChannelAccessPermission: InternalChannelAccessPermission,
        sendAccess: Boolean
    ) {

        // The index must be inside the current list, or SnapshotStateList throws. The passed item,
        // not the stored one, is copied, so its other flags replace the entry's.
        _channelsAccessPermissions[index] = internalChannelAccessPermission
            .copy(sendAccess = sendAccess)
    }

    fun setChannelPrimaryAccess(
        index: Int,
        internalChannelAccessPermission: InternalChannelAccessPermission,
        receiveAccess: Boolean
    ) {
        _channelsAccessPermissions[index] = internalChannelAccessPermission
            .copy(receiveAccess = receiveAccess)

    }

    fun sendInvitation() {
        // When the address is invalid, only the error text changes; no request is made and loading
        // is untouched.
        if (!trimmedEmail.isValidEmail()) {
            _emailErrorState.value = "Email is not valid"
        } else {
            _emailErrorState.value = ""
            viewModelScope.launch(coroutineExceptionHandler) {
                // The two handlers reset loading; a thrown exception goes to the exception handler,
                // which resets it as well.
                _isLoadingState.value = true
                // The role is sent as the enum's value field, and the channel list is read at this
                // moment.
                val response = inviteUserRepository.inviteUser(
                    email = trimmedEmail,
                    role = _role.value.value,
                    channels = _channelsAccessPermissions.map { it.toDto() }
                )
                response.handleAsync(
                    onSuccess = {
                        _isLoadingState.value = false
                        _eventFlow.emit(InviteUserEvent.InvitationSentEvent)
                    },
                    onFailure = { failure ->
                        _isLoadingState.value = false
                        emitError(failure.errorBody.resolveMessage())
                    }
                )
            }
        }
    }

    /**
     * A null message falls back to the generic support text.
     */
    private suspend fun emitError(errorMessage: String?) {
        _eventFlow
            .emit(
                InviteUserEvent.ErrorEvent(
                    errorMessage ?: "Something went wrong, contact support for help."
                )
            )
    }

    private fun replaceChannelAccessPermissions(channels: List<UserChannel?>) {
        // Clearing and then refilling the list means any edits made through the setters are lost
        // each time the use case emits. Null channels are dropped, so indices refer to the
        // filtered list.
        _channelsAccessPermissions.clear()
        _channelsAccessPermissions.addAll(
            channels.filterNotNull().map {
                InternalChannelAccessPermission.create(it)
            }
        )
    }
}
