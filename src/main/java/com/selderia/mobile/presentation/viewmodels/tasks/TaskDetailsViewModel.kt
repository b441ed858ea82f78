/*
 * Holds the state of a task-details screen: it loads a task through the repository, keeps its
 * comments, status and the current user's assignment in Compose state, and posts new comments. The
 * init block starts two collectors. Socket messages are prepended to the comment list when they
 * match the open task, and the users list feeds the mention manager. Socket comments are only
 * accepted after getTaskDetails has set _taskId. Error messages reach the screen as one-off events
 * on eventFlow, and the companion accessors expose the repository, comment list and error emitter
 * to code outside the class.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase
import app.analytics.AnalyticsScreen
import app.activity.Activity
import app.activity.TaskDetails
import app.ixletia.IxleTiaContentItem
import app.interaction.ErrorResponse
import com.google.gson.Gson
import com.selderia.mobile.data.network.SocketService
import com.selderia.mobile.data.repositories.TaskRepository
import com.selderia.mobile.domain.usecases.ChangeTaskStatusUseCase
import com.selderia.mobile.domain.usecases.mention.UsersListUseCase
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import com.selderia.mobile.utils.MentionManager
import models.TaskStatus
import repositories.ServiceRepository
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import io.sentry.Sentry
import io.sentry.SentryEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class TaskDetailsViewModel(
    internal val taskRepository: TaskRepository,
    private val socketService: SocketService,
    private val changeTaskStatusUseCase: ChangeTaskStatusUseCase,
    private val IUserRepository: ServiceRepository,
    private val getUsersListUseCase: UsersListUseCase,
    iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
    iPostLeaveEventUseCase: PostLeaveViewEventUseCase,
) : BaseEventViewModel(iPostEnterViewEventUseCase, iPostLeaveEventUseCase, AnalyticsScreen.TASKS_DETAILS) {

    companion object {
        private const val TAG = "TaskDetailsViewModel"

        /** Accessors the comment helpers (edit/delete) use. */
        internal fun taskRepository(model: TaskDetailsViewModel): TaskRepository = model.taskRepository

        internal fun commentsState(model: TaskDetailsViewModel): MutableState<List<Activity>> = model.activitiesList

        internal suspend fun emitErrorEvent(model: TaskDetailsViewModel, errorBody: ResponseBody?) =
            model.showErrorMessage(errorBody)
    }

    /**
     * Stays null until getTaskDetails runs, and getTaskDetails(null) sets it back to null. While
     * it is null every socket message is ignored.
     */
    private var _taskId: Int? = null

    /**
     * Has no replay and no buffer, so emit suspends until current collectors take the event. An
     * event emitted while nothing collects is lost.
     */
    private val eventChannel = MutableSharedFlow<TaskUiEvent>()
    val eventFlow: SharedFlow<TaskUiEvent> = eventChannel.asSharedFlow()

    private val _uiState = mutableStateOf<UiResult<TaskDetails>>(UiResult.Loading)
    val uiState: MutableState<UiResult<TaskDetails>>
        get() = _uiState

    private val _editCommentModeState = mutableStateOf(false)
    val editCommentModeState: MutableState<Boolean>
        get() = _editCommentModeState

    private val _activitiesList = mutableStateOf<List<Activity>>(listOf())
    val activitiesList: MutableState<List<Activity>>
        get() = _activitiesList

    val tasksStatus = mutableStateOf(TaskStatus.Open)

    var isAssignedMe = mutableStateOf(false)

    private val userFlow = IUserRepository.observeCurrentUser()
    /**
     * Set only after a successful task load. It stays "-1" when no current user is available.
     */
    var userId = "-1"

    val commentMentionSystem = MentionManager()
    val ixleTiaTextState: MutableState<TextFieldValue>
        get() = commentMentionSystem.ixleTiaTextState

    init {
        // Comments pushed over the socket are prepended when they belong to the open task
        viewModelScope.launch {
            socketService.messages.collect { message ->
                val dataTransform = message
                Log.d("myLog", "TaskDetailsViewModel $message taskId: $_taskId")
                // A message whose taskId differs from the open task is dropped, as is every
                // message that arrives before a task id is set.
                if (_taskId != null && dataTransform.taskId == _taskId) {
                    addActivity(dataTransform.toActivity())
                }
            }
        }

        // Reports failures of the users-list flow to Sentry and the log, so an exception there
        // does not reach the default handler. The error branch of handle does nothing, so the
        // mention list keeps whatever it last received.
        val myHandler = CoroutineExceptionHandler { _, throwable ->
            Sentry.captureEvent(SentryEvent(throwable))
            Log.e(TAG, "getUsersList: ", throwable)
        }
        viewModelScope.launch(myHandler) {
            getUsersListUseCase.invoke().collect { result ->
                result.handle(
                    { response -> commentMentionSystem.setListOfUsers(response.value) },
                    { },
                )
            }
        }
    }

    /**
     * Builds a new list rather than mutating the old one, because MutableState only notifies
     * readers when it is given a different value. For example, [c2, c1] plus c3 becomes [c3, c2,
     * c1], newest first.
     */
    private fun addActivity(activity: Activity) {
        val oldItems = _activitiesList.value.toMutableList()

        oldItems.add(0, activity)
        _activitiesList.value = oldItems
    }

    fun setEditCommentMode(toggle: Boolean) {
        _editCommentModeState.value = toggle
    }

    fun getTaskDetails(taskId: Int?) {
        _taskId = taskId
        taskId?.let {
            // A reload keeps the current Success on screen, so refreshing after a comment does not
            // blank the task. Only a first load, or a load after a failure, switches to Idle.
            if (_uiState.value !is UiResult.Success<*>) {
                _uiState.value = UiResult.Idle
            }
            viewModelScope.launch {
                // Waits for the first emission of the current user. The user may be null, so later
                // reads use safe calls.
                val user = userFlow.first()
                val result = taskRepository.getTaskDetails(taskId)

                result.handle(
                    { response ->
                        val taskDetails = response.value ?: return@handle
                        // When the task has no assignee and there is no current user, both sides
                        // are null and the comparison yields true.
                        isAssignedMe.value = taskDetails.assigned?.userId == user?.dataUserId
                        userId = user?.dataUserId ?: "-1"
                        _uiState.value = UiResult.Success(taskDetails)
                        // Replaces the whole list with the server's comments, so socket-added
                        // items are kept only if the server returns them too.
                        _activitiesList.value = taskDetails.comments.toMutableList()
                        tasksStatus.value = taskDetails.status
                    },
                    { error ->
                        _uiState.value = UiResult.Failure(
                            error.isNetworkError,
                            error.errorCode.toString(),
                        )
                    },
                )
            }
        }
    }

    fun setMentionContents(content: List<IxleTiaContentItem>?) {
        content?.let {
            commentMentionSystem.setContents(it)
        }
    }

    private suspend fun showErrorMessage(errorBody: ResponseBody?) {
        val errorMessage = if (errorBody != null) {
            val gson = Gson()
            // Malformed JSON or a failed read turns into null, which selects the generic message.
            // The body can be read only once.
            val errorResponse = runCatching { gson.fromJson(errorBody.string(), ErrorResponse::class.java) }.getOrNull()

            // For example, a server message "TASK_NOT_FOUND" is shown as "TASK NOT FOUND".
            errorResponse?.message?.replace('_', ' ') ?: "Error, Please try again"
        } else {
            "Error, Please try again"
        }
        eventChannel.emit(TaskUiEvent.MessageEvent(errorMessage))
    }

    fun sendComment(taskId: Int?) {
        if (taskId != null && !ixleTiaTextState.value.text.isBlank()) {
            viewModelScope.launch {
                // The tagged text is built before clear() so the input can be emptied right away,
                // before the post finishes. The typed text and its mentions are kept first
                // (toApiTaggedText shifts the mentions), so a failed post can put them back.
                val typedText = ixleTiaTextState.value
                // Copied because the list is about to be cleared, so the restore below needs its
                // own snapshot.
                val typedMentions = commentMentionSystem.mentions.toList()
                val content = commentMentionSystem.toApiTaggedText()
                commentMentionSystem.clear()
                val result = taskRepository.sendComment(taskId, content)
                result.handle(
                    {
                        viewModelScope.launch {
                            eventChannel.emit(TaskUiEvent.ClearEvent)
                        }
                        // Reloading the task brings back the new comment from the server, since
                        // this path never adds the comment to the list itself.
                        getTaskDetails(taskId)
                    },
                    {
                        // Restores the typed text and mentions cleared above, so the user can
                        // retry without retyping.
                        ixleTiaTextState.value = typedText
                        commentMentionSystem.mentions.addAll(typedMentions)
                        viewModelScope.launch {
                            showErrorMessage(null)
                        }
                    },
                )
            }
        }
    }

    fun changeTaskStatus(taskId: Int?) {
        // The status is flipped locally before the request is sent, and it is flipped even when
        // taskId is null. Any status other than Open becomes Open.
        tasksStatus.value = if (tasksStatus.value == TaskStatus.Open) {
            TaskStatus.Done
        } else {
            TaskStatus.Open
        }
        taskId?.let {
            viewModelScope.launch {
                // The use case's result is not read, so tasksStatus keeps the new value whatever
                // the server answers.
                changeTaskStatusUseCase.invoke(taskId, tasksStatus.value)
            }
        }
    }

    fun onInlineTextChanged(value: TextFieldValue) {
        // Uses the start of the selection as the cursor position, so with a selected range the
        // mention lookup works from its left edge.
        val cursorPosition = value.selection.start
        commentMentionSystem.onInlineTextChanged(value, cursorPosition)
    }

    fun setCommentEditing(toggle: Boolean) = setEditCommentMode(toggle)

    /** Reloads the task with its comments (after one was edited). */
    fun refreshComments(taskId: Int) = getTaskDetails(taskId)
}
