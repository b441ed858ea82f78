/*
 * Coroutine exception handler that logs uncaught failures under the
 * UnclassifiedChannelDetailViewModel tag with a getAllTenantTags label; the exception is only
 * logged.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The CoroutineExceptionHandler key lets an instance be added to a coroutine context.
 */
internal class TenantTagsExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("UnclassifiedChannelDetailViewModel", "getAllTenantTags: ", exception)
    }
}
