/*
 * Ends a successful login by hiding loading, then emitting CreateUserSuccessEvent on the view
 * model's event flow.
 */
package com.selderia.mobile.presentation.viewmodels.auth

class LoginUserSuccessCoroutine(
    private val model: CreateUserFromInviteViewModel,
) {
    suspend fun run() {
        model.hideLoading()
        model._eventFlow.emit(CreateUserEvent.CreateUserSuccessEvent)
    }
}
