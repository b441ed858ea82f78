/*
 * Suspending extension forwarding task and comment ids to deleteTaskComment.
 */
package com.selderia.mobile.data.repositories

suspend fun TaskRepository.deleteTaskCommentCoroutine(
    taskId: Int,
    commentId: Int
) = taskApi.deleteTaskComment(taskId, commentId)
