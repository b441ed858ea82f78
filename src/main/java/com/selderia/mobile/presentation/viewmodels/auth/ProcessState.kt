package com.selderia.mobile.presentation.viewmodels.auth

/**
 * Idle and Loading carry no data; only Error has a message.
 */
sealed class ProcessState {
    object Idle : ProcessState()
    object Loading : ProcessState()
    data class Error(val message: String) : ProcessState()
}
