/*
 * One-shot signals from the invite-user view model: either the invitation was sent, or an error
 * occurred, carrying a message to display.
 */
package com.selderia.mobile.presentation.viewmodels.settings.users

sealed class InviteUserEvent {
    object InvitationSentEvent : InviteUserEvent()

    data class ErrorEvent(
        val message: String
    ) : InviteUserEvent() {
        override fun toString(): String = "Error(message=$message)"
    }
}
