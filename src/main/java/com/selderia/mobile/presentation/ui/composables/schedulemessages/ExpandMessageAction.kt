/*
 * Opens the actions menu only for messages in CREATED, FAILED_CANCELING or FAILED_CREATING status.
 * For any other status, such as CREATING or FAILED_EDITING, a tap on the menu button leaves the
 * menu closed.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

import androidx.compose.runtime.MutableState
import app.schedule.ScheduleMessage as Message
import app.schedule.MessageStatus

class ExpandMessageAction(
    private val scheduleMessage: Message,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        when (scheduleMessage.status) {
            MessageStatus.CREATED,
            MessageStatus.FAILED_CANCELING,
            MessageStatus.FAILED_CREATING -> {
                expanded.value = true
            }

            else -> {}
        }
    }
}
