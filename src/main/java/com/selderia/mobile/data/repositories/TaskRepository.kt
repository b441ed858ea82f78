package com.selderia.mobile.data.repositories

import app.activity.TaskDetails
import app.activity.UpdateActivityDto
import android.content.Context
import android.net.Uri
import api.BodyAttachment
import api.CommentBody
import api.ContentBody
import api.CreateTaskBody
import api.CreateTaskWithAttachments
import api.EditTaskWithAttachmentBody
import api.EditTaskWithoutAttachmentBody
import api.FileIdBody
import api.StatusBody
import api.TaskApi
import com.selderia.mobile.data.network.Result
import app.mapper.ConversationMapper
import models.Task
import models.TaskStatus
import util.FileUtils

class TaskRepository(
    private val taskApi: TaskApi,
    private val context: Context
) : BaseRepository() {
    suspend fun createTaskWithAttachments(
        title: String,
        description: String,
        dueDate: String,
        status: String,
        assignee: String,
        priority: String,
        channelId: String,
        attachments: List<Uri>
    ): Result<Task> {
        // Every attachment is read and base64-encoded in memory before the request is sent, so a 3
        // MB file adds about 4 MB to the request body.
        val attList = attachments.map {
            val encodedFile = FileUtils.encodeToBase64(context, it)
            val mimeType = FileUtils.getMimeType(context, it)
            val fileName = FileUtils.getFileName(context, it)
            // Builds an RFC 2397 data URI from the MIME type and base64 body, e.g. a PNG becomes
            // "data:image/png;base64,iVBOR...". If the MIME type comes back null, the string
            // interpolation writes the literal "null" into the URI.
            val encodedMimeFile = "data:${mimeType};base64,${encodedFile}"
            BodyAttachment(encodedMimeFile, fileName)
        }
        // An empty attachment list goes to the endpoint without attachments, so the API never
        // receives an empty attachments array.
        if (attList.isEmpty()){
            return safeApiCall {
                taskApi.createTaskWithoutAttachments(
                    CreateTaskBody(
                        title = title,
                        description = description,
                        dueDate = dueDate,
                        assignee = assignee,
                        priority = priority,
                        status = status,
                        channelId = channelId
                    )
                )
            }
        }
        return safeApiCall {
            taskApi.createTask(
                CreateTaskWithAttachments(
                    title = title,
                    description = description,
                    dueDate = dueDate,
                    assignee = assignee,
                    priority = priority,
                    status = status,
                    channelId = channelId,
                    attachments = attList
                )
            )
        }
    }

    suspend fun updateTaskWithAttachments(
        taskId: Int,
        title: String,
        description: String,
        dueDate: String,
        attachments: List<Uri>,
        attachmentsToRemove: List<Number>
    ) : Result<Task> {
        // The ids to remove are sent with both request shapes, so a removal works whether or not
        // new files are added. toInt() truncates fractional or wide Number values.
        val message = attachmentsToRemove.map { byteArray ->
            FileIdBody(byteArray.toInt())
        }
        // The branch depends only on whether new files are added; ids in attachmentsToRemove never
        // decide which endpoint is called.
        if (attachments.isEmpty()){
            return safeApiCall {
                taskApi.editTaskWithoutAttachment(
                    taskId = taskId,
                    EditTaskWithoutAttachmentBody(
                        title = title, description = description, dueDate = dueDate, attachmentsToRemove = message
                    )
                )
            }
        } else {
            val attList = attachments.map {
                val encodedFile = FileUtils.encodeToBase64(context, it)
                val mimeType = FileUtils.getMimeType(context, it)
                val fileName = FileUtils.getFileName(context, it)
                val encodedMimeFile = "data:${mimeType};base64,${encodedFile}"
                BodyAttachment(encodedMimeFile, fileName)
            }
            return safeApiCall {
                taskApi.editTaskWithAttachment(
                    taskId = taskId,
                    EditTaskWithAttachmentBody(
                        title = title,
                        description = description,
                        dueDate = dueDate,
                        attachments = attList,
                        attachmentsToRemove = message
                    )
                )
            }
        }
    }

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

    suspend fun postTaskLogs(content: String, taskIdd: Int) : Result<Any> {
        val result =  safeApiCall {
            taskApi.addTaskLog(taskIdd, ContentBody(content))
        }
        // Only the response's results payload is returned; any other fields of the success body
        // are dropped.
        return when(result){
            is Result.Success -> Result.Success(result.value.results)
            is Result.Failure -> result
        }
    }

    /**
     * Sends the enum's value field as the status, not its name.
     */
    suspend fun setSetTasks(taskId: Int, status: TaskStatus): Result<Task>{
        val result =  safeApiCall {
            taskApi.updateTaskStatus(taskId, StatusBody(status.value))
        }
        return when(result){
            is Result.Success -> Result.Success(result.value.results)
            is Result.Failure -> result
        }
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
        return when(result){
            is Result.Success -> Result.Success(result.value.results)
            is Result.Failure -> result
        }
    }
}
