/*
 * Coroutine context element that works as an exception handler and sends each exception it
 * receives to Sentry as an event.
 */
package com.selderia.mobile.presentation.ui.screens

import io.sentry.Sentry
import io.sentry.SentryEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key comes from the caller, and coroutines look this element up as their handler only when
 * that key is CoroutineExceptionHandler.Key.
 */
class CoroutineErrorReporter(
    key: CoroutineContext.Key<*>,
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        Sentry.captureEvent(SentryEvent(exception))
    }
}
