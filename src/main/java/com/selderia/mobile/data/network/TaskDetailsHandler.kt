/*
 * Parses the first socket argument with Gson as task details and emits them.
 */
package com.selderia.mobile.data.network

import app.activity.TaskDetailsDto

/**
 * task details event
 */

internal suspend fun SocketService.taskDetailsHandler(args: Array<out Any?>) {
    val taskDetailsDtO = gson.fromJson(args[0].toString(), TaskDetailsDto::class.java)
    taskDetailsChannel.emit(taskDetailsDtO)
}
