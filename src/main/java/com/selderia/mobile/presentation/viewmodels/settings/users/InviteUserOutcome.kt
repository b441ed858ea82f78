/*
 * Possible results of an invite flow: success, cancellation, or an error with its message, which
 * toString renders as Error(message=...).
 */
package com.selderia.mobile.presentation.viewmodels.settings.users

sealed class InviteUserOutcome {
    object SuccessOutcome : InviteUserOutcome()
    object CancelledOutcome : InviteUserOutcome()
    data class ErrorOutcome(val message: String) : InviteUserOutcome() {
        override fun toString(): String = "Error(message=$message)"
    }
}
