/*
 * Outcome of an update: completed, or failed with a message.
 */
package com.selderia.mobile.presentation.viewmodels.settings

sealed class UpdateState {
    object UpdateCompleted : UpdateState()
    data class UpdateFailed(val message: String) : UpdateState()
}
