/*
 * Click handler for the Delete menu entry: it first hides the menu through the shared expanded
 * flag, then passes the bound message to the delete callback.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

import androidx.compose.runtime.MutableState
import app.schedule.ScheduleMessage as Message

class DeleteMenuItemAction(
    private val expanded: MutableState<Boolean>,
    private val onDeleteClicked: (Message) -> Unit,
    private val scheduleMessage: Message,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        onDeleteClicked(scheduleMessage)
    }
}
