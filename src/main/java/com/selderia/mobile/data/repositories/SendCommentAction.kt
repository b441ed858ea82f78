/*
 * Posts a comment text to the task with the given taskId through the task API and returns its
 * response.
 */
package com.selderia.mobile.data.repositories

import api.CommentBody

class SendCommentAction(
    private val taskRepository: TaskRepository,
    private val taskId: Int,
    private val comment: String,
) {
    suspend fun invoke() = taskRepository.taskApi.addTaskComment(
        this.taskId,
        CommentBody(this.comment)
    )
}
