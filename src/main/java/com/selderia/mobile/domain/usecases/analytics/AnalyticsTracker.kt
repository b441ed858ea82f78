/*
 * Declares the single entry point for recording analytics events, with defaults of no properties
 * and no timer.
 */
package com.selderia.mobile.domain.usecases.analytics

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam

/**
 * Records one analytics event. A timer event only starts the clock; the next plain event of the
 * same name carries the elapsed time.
 */
interface AnalyticsTracker {
    /**
     * The defaults let callers record a bare event with just its name; a timer call passes isTimer
     * as true.
     */
    suspend fun trackEvent(
        eventName: AnalyticsEvent,
        propertiesMap: Map<AnalyticsParam, Any> = emptyMap(),
        isTimer: Boolean = false
    )

    /** The same event, with the tracker called as a function. */
    suspend operator fun invoke(
        eventName: AnalyticsEvent,
        propertiesMap: Map<AnalyticsParam, Any> = emptyMap(),
        isTimer: Boolean = false
    ) = trackEvent(eventName, propertiesMap, isTimer)
}
