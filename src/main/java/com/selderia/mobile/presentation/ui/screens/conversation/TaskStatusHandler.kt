/*
 * Accepts an index and a TaskStatus, discarding both without any effect.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import models.TaskStatus

object TaskStatusHandler : (Int, TaskStatus) -> Unit {
    override fun invoke(index: Int, taskStatus: TaskStatus) {}
}
