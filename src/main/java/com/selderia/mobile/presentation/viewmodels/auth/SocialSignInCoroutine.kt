/*
 * Emits AuthUiEvent.EmptyIntent on the AuthViewModel's eventFlow when run.
 */
package com.selderia.mobile.presentation.viewmodels.auth

class SocialSignInCoroutine(private val model: AuthViewModel) {
    suspend fun run() {
        model.eventFlow.emit(AuthUiEvent.EmptyIntent)
    }
}
