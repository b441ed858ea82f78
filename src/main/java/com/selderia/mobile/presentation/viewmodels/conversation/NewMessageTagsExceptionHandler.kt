/*
 * Logs uncaught coroutine exceptions to Logcat under the NewMessageViewModel tag and does nothing
 * else with them.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The caller must pass the CoroutineExceptionHandler key so the coroutine machinery finds this
 * element as the exception handler.
 */
class NewMessageTagsExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("NewMessageViewModel", "getAllTenantTags: ", exception)
    }
}
