package com.selderia.mobile.presentation.viewmodels.tasks

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs after the caller has set the loading flag; the assigned user must already be chosen, since
 * it is read with a non-null assertion.
 */
internal suspend fun CreateTaskViewModel.createTaskCoroutine(
    scope: CoroutineScope,
    channelId: String,
    channelType: String,
    channelValue: String,
    contactId: String
) {

    val result = taskRepository.createTaskWithAttachments(
        title = titleStateFlow.value,
        description = descriptionMentionSystem.toApiTaggedText(),
        assignedTo = assignedUserState.value!!.userId,

        channelId = channelId,
        channelType = channelType,
        channelUrl = channelValue,
        contactId = contactId,
        attachmentUris = attachmentUrisState
    )
    // Cleared before handling the result so the spinner stops on both success and failure.
    isLoadingState.value = false
    result.handle(
        onSuccess = { createdTask ->
            viewModelScope.launch {
                createTaskCompletionCoroutine()
            }

            val taskId = createdTask.value.results?.taskId

            // The follow-up runs in the scope of the coroutine that created the task
            if (taskId != null) {
                // Notification is skipped when the response carries no task id; it runs in the
                // caller's scope, not viewModelScope.
                scope.launch {
                    createTaskNotifyCoroutine(taskId)
                }
            }
        },

        onFailure = {
            viewModelScope.launch {
                createTaskErrorCoroutine(it)
            }
        }
    )
}
