/*
 * Holds a task id and a log text and, when invoked, posts them as a ContentBody through the
 * repository's taskApi.
 */
package com.selderia.mobile.data.repositories

import api.ContentBody

/** Posts one log line to a task (the call TaskRepository.postTaskLogs makes), as a safeApiCall block. */
class PostTaskLogsLambda(
    private val taskRepository: TaskRepository,
    private val taskId: Int,
    private val body: String,
) : suspend () -> Any {
    /**
     * Each invoke posts again; nothing is remembered between calls.
     */
    override suspend fun invoke(): Any = taskRepository.taskApi.addTaskLog(taskId, ContentBody(body))
}
