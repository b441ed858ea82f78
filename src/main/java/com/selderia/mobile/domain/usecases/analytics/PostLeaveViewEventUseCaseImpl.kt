/*
 * Does the same as the enter-view case, but for leaving a screen. Collecting the returned Flow
 * sends PAGE_VIEW with the screen's value and isTimer false, so the tracker builds a properties
 * event.
 */
package com.selderia.mobile.domain.usecases.analytics

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PostLeaveViewEventUseCaseImpl(
    private val trackAnalyticsEventUseCase: AnalyticsTracker
) : PostLeaveViewEventUseCase {

    override fun postLeaveView(analyticViews: AnalyticsScreen): Flow<Unit> = flow {
        trackAnalyticsEventUseCase.trackEvent(
            eventName = AnalyticsEvent.PAGE_VIEW,
            propertiesMap = mapOf(AnalyticsParam.SCREEN_NAME to analyticViews.value),
            isTimer = false
        )
    }
}
