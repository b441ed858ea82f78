/*
 * Coroutine exception handler for the users-list load: each uncaught exception is sent to Sentry
 * as an event and then logged under the ConversationVM tag.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import io.sentry.Sentry
import io.sentry.SentryEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class UsersListExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Sentry.captureEvent(SentryEvent(exception))
        Log.e("ConversationVM", "getUsersList: ", exception)
    }
}
