package com.selderia.mobile.data.repositories

import app.activity.TaskDetails
import app.activity.UpdateActivityDto
import android.content.Context
import android.net.Uri
import api.BodyAttachment
import api.CommentBody
import api.ContentBody
import api.FileIdBody
import api.TaskId
import app.interaction.ApiResponse
import api.StatusBody
import api.TaskApi
import com.selderia.mobile.data.network.Result
import app.mapper.ConversationMapper
import models.Task
import models.TaskStatus
import com.selderia.mobile.utils.FileUtils

class TaskRepository(
    internal val taskApi: TaskApi,
    private val context: Context
) : BaseRepository() {
    /**
     * Creates a task assigned to a user, linked to a conversation when a channel is given (an
     * internal task otherwise). Every attachment is read and base64-encoded in memory before the
     * request is sent, so a 3 MB file adds about 4 MB to the request body.
     */
    suspend fun createTaskWithAttachments(
        title: String,
        description: String,
        assignedTo: String,
        channelId: String?,
        channelType: String?,
        channelUrl: String?,
        contactId: String,
        attachmentUris: List<Uri>
    ): Result<TaskId> {
        val attList = encodeAttachments(attachmentUris)
        return safeApiCall {
            createTaskCoroutine(channelId, title, description, assignedTo, attList, channelUrl, channelType, contactId)
        }.toResult()
    }

    /**
     * Changes a task's title, description and assignee, adds the new attachments and removes
     * those listed. toInt() truncates fractional or wide Number values of the ids to remove.
     */
    suspend fun updateTaskWithAttachments(
        taskId: Int,
        title: String,
        description: String,
        assignedTo: String,
        attachmentUris: List<Uri>,
        attachmentsToRemove: List<Number>
    ): Result<Any> {
        val removed = attachmentsToRemove.map { id ->
            FileIdBody(id.toInt())
        }
        val attList = encodeAttachments(attachmentUris)
        return safeApiCall {
            editTaskSuspendLambda(this, taskId, null, title, description, assignedTo, attList, removed)
        }
    }

    // Builds an RFC 2397 data URI from the MIME type and base64 body, e.g. a PNG becomes
    // "data:image/png;base64,iVBOR...".
    private fun encodeAttachments(attachments: List<Uri>): List<BodyAttachment> = attachments.map {
        val encodedFile = FileUtils.encodeToBase64(context, it)
        val mimeType = FileUtils.getMimeType(context, it)
        val fileName = FileUtils.getFileName(context, it)
        val encodedMimeFile = "data:${mimeType};base64,${encodedFile}"
        BodyAttachment(encodedMimeFile, fileName)
    }

    /** Marks all tasks as seen. */
    suspend fun setTasksRead(): Result<ApiResponse<String>> = safeApiCall { SetTasksToReadAction(this)() }

    suspend fun deleteComment(taskId: Int, commentId: Int): Result<ApiResponse<String>> =
        safeApiCall { deleteTaskCommentCoroutine(taskId, commentId) }

    suspend fun getAllTasks(status: String, filter: String): Result<List<Task>>{
        val result = safeApiCall {
            taskApi.getTasksByStatus(status, filter)
        }
        // A null results field on success becomes an empty list, so callers never need to tell "no
        // tasks" apart from a missing field.
        return when(result){
            is Result.Success -> Result.Success(result.value.results ?: emptyList())
            is Result.Failure -> result
        }
    }

    suspend fun getTaskDetails(taskId:Int) : Result<TaskDetails> {
        val result =  safeApiCall {
            taskApi.getTaskV2(taskId)
        }
        // The response is first normalized through toResult(), and only a success is mapped into
        // TaskDetails. A failure passes through unchanged.
        return when(val a =result.toResult()){
            is Result.Success -> Result.Success(ConversationMapper().toConversation(a.value))
            is Result.Failure -> a
        }
    }

    /** Adds a comment to a task (POST tasks/{id}/comment_v2). */
    suspend fun sendComment(taskId: Int, comment: String): Result<Any> = safeApiCall { SendCommentAction(this, taskId, comment).invoke() }

    suspend fun postTaskLogs(content: String, taskIdd: Int) : Result<Any> {
        val result =  safeApiCall {
            taskApi.addTaskLog(taskIdd, ContentBody(content))
        }
        // The log endpoint answers with a bare body, which is returned as it is.
        return result
    }

    /**
     * Sends the enum's value field as the status, not its name.
     */
    suspend fun setTaskStatus(taskId: Int, status: TaskStatus): Result<Task>{
        val result =  safeApiCall {
            taskApi.updateTaskStatus(taskId, StatusBody(status.value))
        }
        return result.toResult()
    }

    suspend fun updateTaskComment(
        taskId: Int,
        commentId: Int,
        comment: String,
    ) : Result<UpdateActivityDto>{
        // A comment is addressed by both taskId and commentId.
        val result = safeApiCall {
            taskApi.updateTaskComment(taskId, commentId, CommentBody(comment))
        }
        return result.toResult()
    }
}
