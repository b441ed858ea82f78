/*
 * Logs any uncaught exception from a coroutine whose context carries this element, under the
 * referrer tag; the caller supplies the context key.
 */
package com.selderia.mobile.utils.providers

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class InstallReferrerExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("InstallReferrerProvider", "fetchInstallReferrer: ", exception)
    }
}
