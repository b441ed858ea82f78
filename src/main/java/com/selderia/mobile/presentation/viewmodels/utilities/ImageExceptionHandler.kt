/*
 * Coroutine exception handler that logs each uncaught exception under the tag ImageViewModel and
 * does nothing else; the caller supplies the context key.
 */
package com.selderia.mobile.presentation.viewmodels.utilities

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ImageExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("ImageViewModel", "getAllImages: ", exception)
    }
}
