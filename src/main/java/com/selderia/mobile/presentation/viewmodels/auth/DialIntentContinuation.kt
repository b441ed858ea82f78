/*
 * Encodes the scheme with URLEncoder in UTF-8, so spaces become plus signs, logs the result, and
 * emits it on the model's event flow as a DialPhone event.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import android.util.Log
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

suspend fun DialIntentContinuation(
    model: AuthViewModel,
    scheme: String?
) {
    val encodedText = URLEncoder.encode(scheme, StandardCharsets.UTF_8.toString())
    Log.d("AuthViewModel", "handleDailIntent: encodedText= $encodedText")
    if (scheme == null) {
        model.emitErrorMessage("Could not process phone number")
    } else {
        model._eventFlow.emit(AuthUiEvent.DialPhone(encodedText))
    }
}
