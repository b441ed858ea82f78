/*
 * A coroutine exception handler that reports each exception it receives to Sentry as an event; the
 * caller supplies the context key it registers under.
 */
package com.selderia.mobile.presentation.viewmodels.home

import io.sentry.Sentry
import io.sentry.SentryEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

public class SentryExceptionHandler(key: CoroutineContext.Key<*>) :

    AbstractCoroutineContextElement(key),

    CoroutineExceptionHandler {

    public override fun handleException(context: CoroutineContext, exception: Throwable) {

        Sentry.captureEvent(SentryEvent(exception))

    }

}
