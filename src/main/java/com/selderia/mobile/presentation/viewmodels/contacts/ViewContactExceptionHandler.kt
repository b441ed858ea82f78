/*
 * A coroutine exception handler that logs any uncaught coroutine failure under the
 * ViewContactViewModel tag. The caller supplies the context key instead of it being fixed.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Logs coroutine failures while loading the tenant's tags in [ViewContactViewModel].
 */
class ViewContactExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // It only logs; the exception is not rethrown or shown to the user.
        Log.e("ViewContactViewModel", "getAllTenantTags: ", exception)
    }
}
