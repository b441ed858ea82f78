/*
 * Holds the edit form for one task: its title, assignee, mention-aware description, existing
 * attachments and newly picked attachments. loadTaskDetails fetches the task, and applyTaskDetails
 * fills the form and records the original values. Every setter then recomputes isAnythingEdited by
 * comparing the form against those originals. editTask checks the required fields and sends the
 * new attachment URIs and the ids of removed attachments in one update call. On success it
 * launches navigation and logging; on failure it reports through eventFlow as
 * TaskEvent2.ErrorEvent. The list of users starts loading as soon as the view model is created.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.activity.Attachment
import app.activity.TaskDetails
import app.interaction.ErrorResponse
import app.model2.User
import com.google.gson.Gson
import com.selderia.mobile.data.repositories.TaskRepository
import com.selderia.mobile.domain.usecases.tasks.interfaces.TaskStatusUpdater
import com.selderia.mobile.utils.MentionManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import repositories.ServiceRepository

/**
 * The dependencies are internal rather than private, so they are visible throughout the module.
 */
class EditTaskViewModel(
    internal val taskRepository: TaskRepository,
    internal val IUserRepository: ServiceRepository,
    internal val logTaskStatusUpdateUseCase: TaskStatusUpdater
) : ViewModel() {

    /**
     * The flow is internal and mutable so module code can emit on it, while the UI collects the
     * read-only eventFlow. It has the default of no replay and no buffer, so an event emitted
     * while nothing collects is dropped.
     */
    internal val eventChannel = MutableSharedFlow<TaskEvent2>()
    val eventFlow: SharedFlow<TaskEvent2> = eventChannel.asSharedFlow()

    private val _titleState = mutableStateOf("")

    private val _assignedUser = mutableStateOf<User?>(null)

    private val _listOfAttachmentsNames = mutableStateOf<List<String>>(emptyList())

    private val _listOfExistingAttachmentsNames = mutableStateOf<List<Attachment>>(emptyList())

    /**
     * This is a plain list, not state, and the UI reads copies of it. Index i must match index i
     * of _listOfAttachmentsNames, because removeNewAttachment removes the same index from both
     * lists.
     */
    private val _listOfAttachmentsUris = mutableListOf<Uri>()

    /**
     * These are the ids of existing attachments the user removed. They are passed to
     * updateTaskWithAttachments and count as an edit while the list is non-empty.
     */
    private val _listOfDeletedAttachments = mutableListOf<Int>()

    val listOfUsers = mutableStateOf<List<User>>(emptyList())

    private val _isLoading = mutableStateOf(false)

    private val _isAnythingEdited = mutableStateOf(false)

    private var _originalTask: TaskDetails? = null

    /**
     * The value is captured after setContents, so it is the text as MentionManager holds it, and
     * later edits are compared against that.
     */
    private var _originalDescriptionText: String? = null

    val descriptionMentionSystem = MentionManager()

    init {
        viewModelScope.launch { LoadAllUsersCoroutine(this@EditTaskViewModel)() }
    }

    val assignedUser get() = _assignedUser

    val ixleTiaTextState get() = descriptionMentionSystem.ixleTiaTextState

    val listOfAttachmentsNames get() = _listOfAttachmentsNames

    /**
     * Returns a snapshot copy, so callers cannot change the backing list.
     */
    val listOfAttachmentsUris: List<Uri> get() = _listOfAttachmentsUris.toList()

    val listOfExistingAttachmentsNames get() = _listOfExistingAttachmentsNames

    val titleState get() = _titleState

    val isAnythingEdited get() = _isAnythingEdited

    val isLoading get() = _isLoading

    fun onDescriptionChanged(value: TextFieldValue) {
        // The selection start serves as the cursor position; for a collapsed selection that is the
        // caret.
        val cursorPos = value.selection.start

        descriptionMentionSystem.onInlineTextChanged(value, cursorPos)
        updateIsAnythingEdited()
    }

    fun setTitle(value: String) {
        _titleState.value = value
        updateIsAnythingEdited()
    }

    fun setAssignedUser(value: User) {
        _assignedUser.value = value
        updateIsAnythingEdited()
    }

    /**
     * This does not touch the edited flag. It must be paired with addAttachment for the same file,
     * in the same order, so that names and URIs stay index-aligned.
     */
    fun addAttachmentName(newAttachmentName: String) {

        val newList = mutableListOf<String>()
        newList.addAll(_listOfAttachmentsNames.value)
        newList.add(newAttachmentName)

        _listOfAttachmentsNames.value = newList.toList()
    }

    fun addAttachment(newAttachment: Uri) {
        _listOfAttachmentsUris.add(newAttachment)
        updateIsAnythingEdited()
    }

    fun loadTaskDetails(taskId: Int?) {
        viewModelScope.launch { LoadTaskDetailsCoroutine(this@EditTaskViewModel, taskId)() }
    }

    /**
     * Fills the form from the loaded task and keeps it as the original that edits are compared
     * against.
     */
    internal fun applyTaskDetails(taskDetails: TaskDetails) {
        // The original task is stored before updateIsAnythingEdited runs at the end. Right after a
        // fresh load, every compared value equals its original and both attachment lists are
        // empty, so the flag ends false.
        _originalTask = taskDetails
        _titleState.value = taskDetails.title
        _assignedUser.value = taskDetails.assigned
        _listOfExistingAttachmentsNames.value = taskDetails.attachments
        descriptionMentionSystem.setContents(taskDetails.description)
        _originalDescriptionText = descriptionMentionSystem.ixleTiaTextState.value.text
        updateIsAnythingEdited()
    }

    /**
     * Moves the task to the archive (trash) status; the screen closes once the server accepts it.
     */
    fun archiveTask(taskId: Int?) {
        if (taskId != null) {
            _isLoading.value = true
            viewModelScope.launch { archiveTaskCoroutine(taskId) }
        }
    }

    /**
     * A null id does nothing. A blank title or a missing assignee emits an error event instead of
     * sending a request.
     */
    fun editTask(taskId: Int?){
        if (taskId != null){
            if(!_titleState.value.isBlank() && _assignedUser.value != null){
                _isLoading.value = true;

                viewModelScope.launch {

                    // The description is sent in the form produced by toApiTaggedText, not as the
                    // displayed text.
                    val descriptionText = descriptionMentionSystem.toApiTaggedText()

                    val result = taskRepository.updateTaskWithAttachments(
                        taskId,
                        _titleState.value,
                        descriptionText,
                        _assignedUser.value!!.userId,
                        _listOfAttachmentsUris,
                        _listOfDeletedAttachments
                    );

                    // The loading flag is cleared before the result is handled, on both success
                    // and failure.
                    _isLoading.value = false

                    result.handle(
                        onSuccess = {
                            viewModelScope.launch { editTaskNavigationCoroutine() }
                            viewModelScope.launch { LogUserEditTaskCoroutine(this@EditTaskViewModel, taskId)() }
                        },
                        onFailure = { error ->
                            viewModelScope.launch { EditTaskErrorCoroutine(this@EditTaskViewModel, error)() }
                        }
                    );
                }
            }
            else{
                viewModelScope.launch {
                    showError(body = null, msg = "Please fill required fields")
                }
            }
        }
    }

    suspend fun showError(body: ResponseBody?, msg: String?) {

        val errorMessage = if (body != null) {
            val gson = Gson()
            // body.string() reads the body. If the body does not parse, or it has no message, msg
            // is used. For example, a body of {"message":"Forbidden"} with msg null yields
            // "Forbidden".
            runCatching { gson.fromJson(body.string(), ErrorResponse::class.java)?.message }.getOrNull() ?: msg
        } else msg

        // If both the body message and msg are missing, the event carries an empty string.
        eventChannel.emit(TaskEvent2.ErrorEvent(errorMessage ?: ""))
    }

    fun removeExistingAttachment(index: Int) {

        val newList = mutableListOf<Attachment>()
        newList.addAll(_listOfExistingAttachmentsNames.value)

        // index refers to the current existing-attachments list. An out-of-range index throws
        // here, before any id is recorded.
        val attachmentId = newList[index].attachmentId
        _listOfDeletedAttachments.add(attachmentId)

        newList.removeAt(index)

        _listOfExistingAttachmentsNames.value = newList
        updateIsAnythingEdited()
    }

    fun removeNewAttachment(index: Int) {

        val newList = mutableListOf<String>()
        newList.addAll(_listOfAttachmentsNames.value)
        newList.removeAt(index)

        _listOfAttachmentsNames.value = newList.toList()

        // Removing the same position from the URIs depends on both lists being kept in the same
        // order.
        _listOfAttachmentsUris.removeAt(index)

        updateIsAnythingEdited()
    }

    fun updateIsAnythingEdited(){
        // Adding a file and then removing it leaves both lists empty, so the flag can return to
        // false. Likewise, changing the title and then typing the original back makes the title
        // match again.
        val isEdited =
            !_listOfDeletedAttachments.isEmpty() ||
            !_listOfAttachmentsUris.isEmpty() ||
            (_assignedUser.value != _originalTask?.assigned ||
            descriptionMentionSystem.ixleTiaTextState.value.text != _originalDescriptionText ||
            _titleState.value != _originalTask?.title)

        _isAnythingEdited.value = isEdited;
    }
}
