/*
 * Turns a tracking request into an AnalyticsAction and passes it to the PlaybackSink on the main
 * dispatcher.
 */
package com.selderia.mobile.domain.usecases.analytics

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import com.selderia.mobile.utils.managers.PlaybackSink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrackAnalyticsEventUseCaseImpl(private val analyticsManager: PlaybackSink) : AnalyticsTracker {
    override suspend fun trackEvent(
        eventName: AnalyticsEvent,
        propertiesMap: Map<AnalyticsParam, Any>,
        isTimer: Boolean
    ): Unit = withContext(Dispatchers.Main) {
        // When isTimer is true, the properties map is dropped and only the event name is sent, so
        // the SCREEN_NAME from enter-view never reaches the sink. When it is false, both the name
        // and the properties are sent.
        analyticsManager.setStateCallback(
            if (isTimer) AnalyticsAction.TimerAnalyticsEvent(eventName)
            else AnalyticsAction.PropertiesAnalyticsEvent(eventName, propertiesMap)
        )
    }
}
