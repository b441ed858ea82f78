/*
 * Sealed UI events: a data-less object and a message-carrying class.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

sealed class TaskUiEvent {
    object ClearEvent : TaskUiEvent()
    class MessageEvent(val message: String) : TaskUiEvent()
}
