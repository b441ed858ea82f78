/*
 * Holds the form state for creating a task: the title, a mention-aware description, the assigned
 * user, and attachment names and URIs. It sends one-shot messages to the UI through a shared flow.
 * Creating the view model starts getAllUsersCoroutine in viewModelScope. createTask checks the
 * form, then launches either the validation coroutine or the creation coroutine. Attachment names
 * (Compose state) and URIs (a plain list) are kept as parallel lists that share the same indexes.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.interaction.ErrorResponse
import app.model2.User
import com.google.gson.Gson
import com.selderia.mobile.data.repositories.TaskRepository
import com.selderia.mobile.utils.MentionManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import repositories.ServiceRepository

class CreateTaskViewModel(
    internal val taskRepository: TaskRepository,
    internal val IUserRepository: ServiceRepository
) : ViewModel() {
    /**
     * With no replay, an event emitted while nothing is collecting is lost rather than kept for a
     * later subscriber.
     */
    internal val eventChannel = MutableSharedFlow<TaskEvent>()
    val eventFlow: SharedFlow<TaskEvent> = eventChannel.asSharedFlow()

    // Fields
    private val _titleState = mutableStateOf("")
    val titleState: MutableState<String> get() = _titleState

    //description
    val descriptionMentionSystem = MentionManager()

    val ixleTiaTextState get() = descriptionMentionSystem.ixleTiaTextState

    // Assign user
    private val _assignedUser = mutableStateOf<User?>(null)
    val assignedUser: MutableState<User?> get() = _assignedUser
    private val _listOfAttachmentsNames = mutableStateOf(emptyList<String>())
    val attachmentNamesState: MutableState<List<String>> get() = _listOfAttachmentsNames
    private val _listOfAttachmentsUris = mutableListOf<Uri>()
    /**
     * Each read returns a copy, so callers cannot change the internal list.
     */
    val attachmentUris: List<Uri> get() = _listOfAttachmentsUris.toList()

    // List of users
    val listOfUsers = mutableStateOf(emptyList<User>())

    // Loading state
    private val _isLoading = mutableStateOf(false)
    val isLoading: MutableState<Boolean> get() = _isLoading

    init {
        viewModelScope.launch {
            getAllUsersCoroutine()
        }
    }

    fun createTask(
        channelId: String,
        contactId: String,
        channelValue: String,
        channelType: String
    ) {
        // A blank or whitespace-only title, or no assigned user, blocks creation and runs only the
        // validation coroutine.
        if (titleState.value.isBlank() || assignedUser.value == null) {
            viewModelScope.launch {
                createTaskValidationCoroutine()
            }
        }
        else {
            // Loading is set before the coroutine starts, so the UI shows it at once.
            isLoading.value = true
            viewModelScope.launch {
                createTaskCoroutine(
                    this,
                    channelId,
                    channelType,
                    channelValue,
                    contactId
                )
            }
        }
    }

    fun addAttachmentName(name: String) {
        // A new list is assigned instead of changing the old one, so the state object sees a new
        // value.
        val updatedAttachments = mutableListOf<String>().apply {
            addAll(attachmentNamesState.value)
            add(name)
        }
        attachmentNamesState.value = updatedAttachments.toList()
    }

    fun addAttachmentUri(uri: Uri) {
        _listOfAttachmentsUris.add(uri)
    }

    /**
     * The index must be valid in both lists, otherwise removeAt throws. Both lists stay aligned
     * only if every name was added together with its URI in the same order.
     */
    fun removeAttachment(index: Int) {
        val updatedAttachments = mutableListOf<String>().apply {
            addAll(attachmentNamesState.value)
            removeAt(index)
        }
        attachmentNamesState.value = updatedAttachments.toList()
        _listOfAttachmentsUris.removeAt(index)
    }

    fun onDescriptionChanged(textValue: TextFieldValue) {
        // The cursor position is taken from the start of the selection.
        val cursorIndex = textValue.selection.start
        descriptionMentionSystem.onInlineTextChanged(textValue, cursorIndex)
    }

    fun setTitle(value: String) {
        titleState.value = value
    }

    fun setAssignedUser(value: User) {
        assignedUser.value = value
    }

    suspend fun emitErrorEvent(errorResponse: ResponseBody?, message: String?) {
        val errorMessage = if (errorResponse != null) {
            // The body is read once and parsed as ErrorResponse JSON. If parsing fails or the
            // message is null, the given message is used instead. For example, a body of
            // {"message":"Denied"} yields "Denied".
            runCatching { Gson().fromJson(errorResponse.string(), ErrorResponse::class.java)?.message }
                .getOrNull() ?: message
        } else {
            message
        }

        // If no message is found anywhere, an empty string is shown.
        eventChannel.emit(TaskEvent.ShowMessage(errorMessage ?: ""))
    }
}
