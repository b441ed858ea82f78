/*
 * Events a task view model emits: close, reload, or an error carrying a message.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

sealed class TaskEvent2 {
    object CloseEvent : TaskEvent2()
    object ReloadEvent : TaskEvent2()
    class ErrorEvent(val message: String) : TaskEvent2()
}
