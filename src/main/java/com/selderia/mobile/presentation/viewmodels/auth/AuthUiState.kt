/*
 * Models auth screen outcomes: go to the home screen, or show an error message.
 */
package com.selderia.mobile.presentation.viewmodels.auth

sealed class AuthUiState {
    object NavigateHome : AuthUiState()
    data class Error(val message: String) : AuthUiState()
}
