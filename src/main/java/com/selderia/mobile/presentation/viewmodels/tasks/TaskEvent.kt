/*
 * Task screen events: Empty carries nothing, while ShowMessage carries a text message.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

sealed class TaskEvent {

    public object Empty: TaskEvent()

    public class ShowMessage(val message: String): TaskEvent()
}
