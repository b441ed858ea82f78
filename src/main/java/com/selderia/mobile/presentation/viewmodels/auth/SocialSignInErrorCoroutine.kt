/*
 * Reports a social sign-in failure by emitting AuthUiEvent.ErrorSignIn on the AuthViewModel's
 * eventFlow.
 */
package com.selderia.mobile.presentation.viewmodels.auth

class SocialSignInErrorCoroutine(private val model: AuthViewModel) {
    suspend fun run() {
        model.eventFlow.emit(AuthUiEvent.ErrorSignIn(""))
    }
}
