/*
 * Creates a task with attachments from the view model's current title, tagged description and
 * assigned user. Loading is cleared before either branch runs. Success launches a completion step
 * in the view model scope and, only when the created task has an id, a notification step in the
 * caller's scope. Failure launches an error event.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CreateTaskViewModel.createTaskCoroutine(
    scope: CoroutineScope,
    channelId: String,
    channelType: String,
    channelValue: String,
    contactId: String
) {

    // assignedUser must be set before this call, because the !! below throws if it is null.
    val result = taskRepository.createTaskWithAttachments(
        title = titleState.value,
        description = descriptionMentionSystem.toApiTaggedText(),
        assignedTo = assignedUser.value!!.userId,

        channelId = channelId,
        channelType = channelType,
        channelUrl = channelValue,
        contactId = contactId,
        attachmentUris = attachmentUris
    )
    isLoading.value = false
    result.handle(
        onSuccess = { createdTask ->
            viewModelScope.launch {
                CreateTaskCompletionCoroutine(this@createTaskCoroutine)
            }

            val taskId: Int? = createdTask.value.taskId

            // The follow-up runs in the scope of the coroutine that created the task
            if (taskId != null) {
                scope.launch {
                    CreateTaskNotifyCoroutine(this@createTaskCoroutine, taskId)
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
