/*
 * Suspends until the model's eventChannel accepts an ErrorSignIn event.
 */
package com.selderia.mobile.presentation.viewmodels.auth

suspend fun AuthViewModel.emitErrorSignIn() {
    eventChannel.emit(AuthUiEvent.ErrorSignIn(""))
}
