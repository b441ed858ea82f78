/*
 * Runs a screen that either creates a team-chat room or edits an existing one. It keeps the form
 * fields and the participant list in Compose state and reports results through a one-shot event
 * stream. Navigation arguments in the SavedStateHandle choose the mode and prefill the name,
 * privacy and avatar. On construction it loads the current user and the user list, and when
 * editing it also loads the room's participants to find the creator. Each command launches a
 * coroutine that sets isLoading, calls the room repository, clears isLoading and then emits a
 * success event or an error message.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat.rooms

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ixletia.IxleTiaUserDto
import app.model2.User
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.domain.usecases.mention.UsersListUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import repositories.ProfileImageApi
import repositories.ServiceRepository
import com.selderia.mobile.utils.resolveMessage

class CreateRoomViewModel(
    state: SavedStateHandle,
    private val roomRepository: ProfileImageApi,
    private val usersListUseCase: UsersListUseCase,
    internal val usersRepository: ServiceRepository,
) : ViewModel() {

    /**
     * Created with no replay or buffer, so an event emitted while nothing collects eventFlow is
     * dropped, and the screen must be collecting before commands finish.
     */
    private val _eventFlow = MutableSharedFlow<RoomEvent>()
    val eventFlow: SharedFlow<RoomEvent> = _eventFlow.asSharedFlow()

    /**
     * A missing argument means create mode, and the private setter keeps the mode fixed for the
     * ViewModel's lifetime.
     */
    var isEditing: Boolean = state.get<Boolean>("is_editing_arg") ?: false
        private set
    /**
     * Null in create mode. Commands that need it return early, but the edit-mode branch of init
     * dereferences it with !!, so edit mode must pass it.
     */
    private var roomId = state.get<String>("room_id_arg")

    /**
     * Section: Compose State
     */
    private val _isLoading = mutableStateOf(false)
    private val _roomCreatorId = mutableStateOf<String?>(null)
    private val _isCurrentUserCreator = mutableStateOf<Boolean>(false)
    private val _roomName = mutableStateOf("")
    private val _roomAvatar = mutableStateOf<String?>(null)
    private val _isPrivate = mutableStateOf<Boolean>(false)
    private val _selectedParticipantsIds = mutableStateListOf<String>()
    private val _users = mutableStateListOf<IxleTiaUserDto>()
    private val _currentUser = mutableStateOf<User?>(null)

    /**
     * Each getter exposes the MutableState or list itself, so the UI can write to it directly as
     * well as through setRoomName and setIsPrivate.
     */
    val currentUser: MutableState<User?> get() = _currentUser
    val selectedParticipantsIds: SnapshotStateList<String> get() = _selectedParticipantsIds
    val roomAvatar: MutableState<String?> get() = _roomAvatar
    val roomCreatorId: MutableState<String?> get() = _roomCreatorId
    val roomName: MutableState<String> get() = _roomName
    val users: SnapshotStateList<IxleTiaUserDto> get() = _users
    val isCurrentUserCreator: MutableState<Boolean> get() = _isCurrentUserCreator
    val isLoading: MutableState<Boolean> get() = _isLoading
    val isPrivate: MutableState<Boolean> get() = _isPrivate

    /**
     * A throw inside any coroutine launched with this handler is logged and turned into a
     * ShowError event. The handler is not a suspend context, so it launches a new coroutine to
     * emit, and a null exception message falls back to the generic text.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        Log.e("CreateRoomViewModel", "CoroutineExceptionHandler: ", throwable)
        viewModelScope.launch {
            _eventFlow.emit(
                RoomEvent.ShowError(
                    throwable.message ?: "Something went wrong, contact support for help.",
                ),
            )
        }
    }

    init {
        // The Job is kept so that the participant callback can join it and compare against a
        // loaded user instead of the initial null.
        val currentUserJob = viewModelScope.launch(coroutineExceptionHandler) {
            // A failed lookup leaves currentUser null. leaveRoom and toggleParticipantSelection
            // then work without a known user.
            _currentUser.value = usersRepository.getCurrentUser()
        }

        viewModelScope.launch(coroutineExceptionHandler) {
            // Every paging and filter argument is null. Only a success result adds users, and a
            // failure leaves the list empty without an event.
            usersListUseCase(
                nextLink = null,
                companyId = null,
                orderBy = null,
                skip = null,
                sort = null,
            )
                .onSuccess { sortedUsers ->
                    _users.addAll(sortedUsers)
                }
        }

        if (isEditing) {
            viewModelScope.launch(coroutineExceptionHandler) {
                _isLoading.value = true
                // isLoading stays true until one of the two callbacks below clears it.
                val response = roomRepository.getParticipants(roomId!!)
                response.handleAsync(
                    onSuccess = { success ->
                        _isLoading.value = false
                        val participants = success.data
                        val participantIds = participants.map { it.userId }
                        _selectedParticipantsIds.addAll(participantIds)
                        // Only the room's creator may change it (save button, member chips).
                        _roomCreatorId.value = participants.find { it.isCreator }?.userId
                        currentUserJob.join()
                        _isCurrentUserCreator.value = _currentUser.value?.userId == _roomCreatorId.value
                    },
                    onFailure = { failure ->
                        _isLoading.value = false
                        emitNetworkError(failure)
                    },
                )
            }
        }

        // Initialize with passed arguments if available
        val nameArg = state.get<String>("room_name_arg")
        // Name and privacy replace their defaults only when the argument is present. The avatar is
        // always assigned, so a missing argument leaves it null.
        val avatarArg = state.get<String>("room_avatar_arg")
        val isPrivateArg = state.get<Boolean>("is_private_arg")

        if (nameArg != null) {
            _roomName.value = nameArg
        }
        if (isPrivateArg != null) {
            _isPrivate.value = isPrivateArg
        }
        _roomAvatar.value = avatarArg
    }

    /**
     * Section: Commands
     */
    fun addOrRemoveParticipant(userId: String, isParticipant: Boolean) {
        // isParticipant describes current membership, so false sends an add request and true sends
        // a remove request. For example, calling it with ("u1", false) adds u1, and success emits
        // UpdateRoomSuccess with the local roomId.
        viewModelScope.launch(coroutineExceptionHandler) {
            // The local copy of the mutable property lets the compiler treat it as non-null after
            // the check.
            val roomId = roomId
            if (roomId == null) return@launch
            _isLoading.value = true
            val response = if (!isParticipant) {
                roomRepository.addParticipants(
                    roomId = roomId,
                    participants = listOf(userId),
                )
            } else {
                roomRepository.removeParticipant(
                    roomId = roomId,
                    participant = userId,
                )
            }
            response.handleAsync(
                onSuccess = {
                    _isLoading.value = false
                    _eventFlow.emit(RoomEvent.UpdateRoomSuccess(roomId))
                },
                onFailure = { failure ->
                    _isLoading.value = false
                    emitNetworkError(failure)
                },
            )
        }
    }

    /**
     * Needs no roomId, and sends the current name, privacy and selected ids in one request. On
     * success it emits CreateRoomSuccess with the id the server returns.
     */
    fun createRoom() {
        viewModelScope.launch(coroutineExceptionHandler) {
            _isLoading.value = true
            // The list passed here is the live selection list that toggleParticipantSelection
            // edits.
            val response = roomRepository.createRoom(
                roomName = roomName.value,
                isPrivate = isPrivate.value,
                addParticipants = selectedParticipantsIds,
            )
            response.handleAsync(
                onSuccess = { success ->
                    _isLoading.value = false
                    val roomId = success.data.roomId
                    _eventFlow.emit(RoomEvent.CreateRoomSuccess(roomId))
                },
                onFailure = { failure ->
                    _isLoading.value = false
                    emitNetworkError(failure)
                },
            )
        }
    }

    /**
     * Removes the current user from the room, and on success emits Dismissed so the screen can
     * close.
     */
    fun leaveRoom() {
        viewModelScope.launch(coroutineExceptionHandler) {
            val roomId = roomId
            if (roomId == null) return@launch
            _isLoading.value = true
            val response = roomRepository.removeParticipant(
                roomId = roomId,
                participant = currentUser.value?.dataUserId ?: "",
            )
            response.handleAsync(
                onSuccess = {
                    _isLoading.value = false
                    _eventFlow.emit(RoomEvent.Dismissed)
                },
                onFailure = { failure ->
                    _isLoading.value = false
                    emitNetworkError(failure)
                },
            )
        }
    }

    /**
     * Changes only the local selection and makes no network call. The current user's own id is
     * ignored; for any other id, a selected id is removed and an unselected one is added, so
     * calling it twice restores the original state.
     */
    fun toggleParticipantSelection(id: String) {
        if (id == currentUser.value?.id) return
        if (selectedParticipantsIds.contains(id)) {
            selectedParticipantsIds.remove(id)
        } else {
            selectedParticipantsIds.add(id)
        }
    }

    fun setIsPrivate(isPrivate: Boolean) {
        _isPrivate.value = isPrivate
    }

    fun setRoomName(value: String) {
        _roomName.value = value
    }

    /**
     * Sends only the name and privacy. Participants change through addOrRemoveParticipant and the
     * avatar through uploadRoomAvatar, and the success event carries the roomId from the response.
     */
    fun updateRoom() {
        viewModelScope.launch(coroutineExceptionHandler) {
            val roomId = roomId
            if (roomId == null) return@launch
            _isLoading.value = true
            val response = roomRepository.updateRoom(
                roomId = roomId,
                roomName = roomName.value,
                isPrivate = isPrivate.value,
            )
            response.handleAsync(
                onSuccess = { success ->
                    _isLoading.value = false
                    val roomId = success.data.roomId
                    _eventFlow.emit(RoomEvent.UpdateRoomSuccess(roomId))
                },
                onFailure = { failure ->
                    _isLoading.value = false
                    emitNetworkError(failure)
                },
            )
        }
    }

    /**
     * Does nothing without both a URI and a room id, so avatar upload works only for an existing
     * room.
     */
    fun uploadRoomAvatar(uri: Uri?) {
        uri ?: return
        roomId ?: return
        viewModelScope.launch(coroutineExceptionHandler) {
            _isLoading.value = true
            val response = roomRepository.uploadAvatar(
                roomId = roomId!!,
                imageUri = uri,
            )
            // Success emits no event and leaves roomAvatar unchanged, so the screen shows no new
            // avatar from this call.
            response.handleAsync(
                onSuccess = {
                    _isLoading.value = false
                },
                onFailure = { failure ->
                    _isLoading.value = false
                    emitNetworkError(failure)
                },
            )
        }
    }

    /***
     * Section: private helpers
     */

    private suspend fun emitNetworkError(failure: Result.Failure) {
        // Uses the message resolved from the failure's error body, and falls back to the same
        // generic text as the exception handler.
        _eventFlow.emit(
            RoomEvent.ShowError(
                (failure.errorBody.resolveMessage() ?: "Something went wrong, contact support for help."),
            ),
        )
    }
}
