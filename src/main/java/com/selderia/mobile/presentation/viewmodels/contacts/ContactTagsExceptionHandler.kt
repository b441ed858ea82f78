/*
 * Logs any uncaught coroutine exception with a fixed log tag and message, and the key given to the
 * constructor decides which coroutine context slot this handler fills.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ContactTagsExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("ViewContactViewModel", "getContactTagsList: ", exception)
    }
}
