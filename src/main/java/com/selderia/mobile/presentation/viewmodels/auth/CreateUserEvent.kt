/*
 * Outcomes of user creation: a bare success object, or an error carrying its message.
 */
package com.selderia.mobile.presentation.viewmodels.auth

sealed class CreateUserEvent {
    object CreateUserSuccessEvent : CreateUserEvent()
    data class CreateUserErrorEvent(val message: String) : CreateUserEvent()
}
