/*
 * Plays the dial handler's role for shared text: it logs the uncaught failure and has
 * emitErrorMessage launch an error message event, since handleException itself cannot suspend.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SendIntentExceptionHandler(private val model: AuthViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        Log.e("AuthViewModel", "handleSendIntent: ", exception)
        model.emitErrorMessage("Could not process text")
    }

}
