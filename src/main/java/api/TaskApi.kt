/*
 * Retrofit calls for tasks: creating one, which returns its new TaskId, editing it, changing its
 * status, reading its details, listing tasks by filter and status, adding logs, adding, editing
 * and deleting comments, and marking tasks read. Creating and editing use tasks_v2 paths, and the
 * rest use tasks paths.
 */
package api

import app.activity.TaskDetailsDto
import app.activity.UpdateActivityDto
import app.interaction.ApiResponse
import models.Task
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface TaskApi {

    @POST("tasks_v2")
    suspend fun createTask(@Body task: CreateTaskBody): ApiResponse<TaskId>

    @PUT("tasks_v2/{task_id}")
    suspend fun updateTask(@Path("task_id") taskId: Int, @Body task: TaskUpdateBody): ApiResponse<Any>

    @PUT("tasks/{task_id}/status")
    suspend fun updateTaskStatus(@Path("task_id") taskId: Int, @Body status: StatusBody): ApiResponse<Task>

    @POST("tasks/{task_id}/comment_v2")
    suspend fun addTaskComment(@Path("task_id") taskId: Int, @Body comment: CommentBody): ApiResponse<Any>


    @GET("tasks/{task_id}/v2")
    suspend fun getTaskV2(@Path("task_id") taskId: Int): ApiResponse<TaskDetailsDto>

    /**
     * Retrofit matches parameters to placeholders by name, so status comes first here even though
     * filter comes first in the path.
     */
    @GET("tasks/{filter}/status/{status}")
    suspend fun getTasksByStatus(
        @Path("status")
        status: String,
        @Path("filter")
        filter: String
    ): ApiResponse<List<Task>>

    /**
     * Unlike most calls here, the log result comes back as an untyped value rather than an
     * ApiResponse.
     */
    @POST("tasks/{task_id}/log")
    suspend fun addTaskLog(@Path("task_id") task_id: Int, @Body content: ContentBody): Any


    @DELETE("tasks/{task_id}/comment/{comment_id}")
    suspend fun deleteTaskComment(@Path("task_id") taskId: Int, @Path("comment_id") commentId: Int): ApiResponse<String>

    @PUT("tasks/{task_id}/comment_v2/{comment_id}")
    suspend fun updateTaskComment(@Path("task_id") taskId: Int, @Path("comment_id") commentId: Int, @Body content: CommentBody): ApiResponse<UpdateActivityDto>


    @PUT("tasks/set-read")
    suspend fun setTasksRead(): ApiResponse<String>
}
