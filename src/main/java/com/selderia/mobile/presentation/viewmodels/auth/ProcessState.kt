/*
 * Models a process lifecycle: idle, loading, success, navigate, or an error carrying its message.
 */
package com.selderia.mobile.presentation.viewmodels.auth

sealed class ProcessState {
    object Idle : ProcessState()
    object Loading : ProcessState()
    object SuccessState : ProcessState()
    object NavigateState : ProcessState()
    data class ErrorState(val message: String) : ProcessState()
}
