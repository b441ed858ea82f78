/*
 * Logs each uncaught exception that reaches this coroutine exception handler at error level, under
 * the key passed to the constructor, and does nothing else with it.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Custom CoroutineExceptionHandler to log the exception.
 */
class LoginViewModel2(key: CoroutineContext.Key<*>) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(
        key
    ) {
    /**
     * The context argument is ignored, and only the exception's stack trace varies between log
     * entries.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("LoginViewModel", "trackForgetPasswordStartedEvent: ", exception)
    }
}
