/*
 * Closed set of one-off auth UI events; the data classes carry the text, phone number or error
 * message each event needs.
 */
package com.selderia.mobile.presentation.viewmodels.auth

sealed class AuthUiEvent {
    data class SendTextIntent(val text: String) : AuthUiEvent()
    data class DialPhone(val phoneNumber: String) : AuthUiEvent()
    object EmptyIntent: AuthUiEvent()
    object SuccessfulSignIn : AuthUiEvent()
    data class ErrorSignIn(val message: String): AuthUiEvent()
    data class ErrorMessage(val message: String): AuthUiEvent()
}
