/*
 * Logs an uncaught coroutine exception under the tag ConnectIntegrationEvent, together with the
 * integration type it was built with. Because it is keyed as a CoroutineExceptionHandler, it can
 * be passed straight into launch, as the linking-started tracking does.
 */
package com.selderia.mobile.presentation.viewmodels.integration

import android.util.Log
import app.integration.model.IntegrationType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class TrackingErrorHandler(
    private val type: IntegrationType,
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        Log.e(
            "ConnectIntegrationEvent",
            "trackIntegrationLinkingStarted: type: $type",
            exception,
        )
    }
}
