/*
 * Coroutine exception handler that logs any uncaught exception from a schedule-message coroutine
 * at error level under the ConversationVM tag.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The element is stored under whatever key the caller passes in.
 */
class ScheduleMessageErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("ConversationVM", "scheduleMessage: CoroutineExceptionHandler", exception)
    }
}
