/*
 * URL-encodes the shared text as UTF-8, so spaces become plus signs, and emits it as a
 * SendTextIntent event.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

suspend fun SendIntentContinuation(
    model: AuthViewModel,
    extraText: String?
) {
    val encodedText = URLEncoder.encode(extraText, StandardCharsets.UTF_8.toString())
    model._eventFlow.emit(AuthUiEvent.SendTextIntent(encodedText))
}
