/*
 * Login outcomes: a stateless success object, or an error carrying its message text.
 */
package com.selderia.mobile.presentation.viewmodels.auth

sealed class LoginEvent {
    object LoginSuccess : LoginEvent()
    data class LoginError(val message: String) : LoginEvent()
}
