/*
 * Wraps a page-view report for a screen in a cold Flow. Nothing is tracked until the flow is
 * collected, and each collection sends PAGE_VIEW with the screen's value and isTimer set to true.
 */
package com.selderia.mobile.domain.usecases.analytics

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PostEnterViewEventUseCaseImpl(
    private val trackAnalyticsEventUseCase: AnalyticsTracker
) : PostEnterViewEventUseCase {

    override fun postEnterView(analyticViews: AnalyticsScreen): Flow<Unit> = flow {
        trackAnalyticsEventUseCase.trackEvent(
            eventName = AnalyticsEvent.PAGE_VIEW,
            propertiesMap = mapOf(AnalyticsParam.SCREEN_NAME to analyticViews.value),
            isTimer = true
        )
    }
}
