/*
 * A coroutine exception handler that only logs uncaught exceptions from tenant tag loading.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Callers must pass CoroutineExceptionHandler as the key, because coroutines look up their handler
 * by that key.
 */
class TenantTagsExceptionHandler (key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("ContactsViewModel", "getTenantTags: ", exception)
    }
}
