package com.selderia.mobile.domain.usecases.analytics

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam

/** What the analytics manager is asked to record. */
sealed class AnalyticsAction {
    /** Starts timing [event]; the next tracked [event] carries the duration. */
    data class TimerAnalyticsEvent(val event: AnalyticsEvent) : AnalyticsAction()

    /** Records [event] with its properties. */
    data class PropertiesAnalyticsEvent(val event: AnalyticsEvent, val properties: Map<AnalyticsParam, Any>) : AnalyticsAction()
}
