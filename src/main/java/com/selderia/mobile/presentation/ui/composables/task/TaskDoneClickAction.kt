/*
 * Sets the shared isDone state to true before calling onDoneClicked, so the callback already sees
 * the task as done.
 */
package com.selderia.mobile.presentation.ui.composables.task

import androidx.compose.runtime.MutableState

class TaskDoneClickAction(
    private val onDoneClicked: () -> Unit,
    private val isDone: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        isDone.value = true
        onDoneClicked()
    }
}
