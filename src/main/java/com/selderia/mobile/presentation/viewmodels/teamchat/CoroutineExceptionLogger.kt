/*
 * Logs any uncaught coroutine exception handed to it, with its stack trace, under the team chat
 * ViewModel's tag. It sits in a coroutine context under whichever key its constructor receives.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineExceptionLogger(
    coroutineKeyRef: CoroutineContext.Key<*>,
) : AbstractCoroutineContextElement(coroutineKeyRef),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        Log.e(
            "TeamChatConversationVM",
            "coroutineExceptionHandler: ",
            exception,
        )
    }
}
