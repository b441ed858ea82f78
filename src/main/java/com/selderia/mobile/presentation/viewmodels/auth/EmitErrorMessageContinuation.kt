/*
 * Launches in viewModelScope so callers that cannot suspend, such as exception handlers, can emit
 * an ErrorMessage event.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun AuthViewModel.emitErrorMessage(message: String) {
    viewModelScope.launch {
        _eventFlow.emit(AuthUiEvent.ErrorMessage(message))
    }
}
