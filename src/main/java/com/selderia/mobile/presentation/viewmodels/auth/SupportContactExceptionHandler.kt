/*
 * A coroutine exception handler that only logs support-contact lookup failures under the
 * YobiNumberViewModel tag.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutines look up the handler under CoroutineExceptionHandler's key, so this acts as the
 * handler only when built with that key.
 */
class SupportContactExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        Log.e("YobiNumberViewModel", "getYobiSupportContact: ", exception)
    }
}
