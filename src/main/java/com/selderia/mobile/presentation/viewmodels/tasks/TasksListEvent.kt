/*
 * Events for the task list screen; RefreshEvent is the only one.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

sealed class TasksListEvent {
    object RefreshEvent : TasksListEvent()
}
