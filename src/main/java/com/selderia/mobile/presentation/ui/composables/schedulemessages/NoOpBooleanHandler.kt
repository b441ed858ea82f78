/*
 * Ignores the boolean it receives; ScheduleMessageItem passes it so that the dropdown box's own
 * expand requests change nothing.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
