/*
 * Records the app-opened analytics event through the tracking use case.
 */
package com.selderia.mobile.presentation.viewmodels

import app.analytics.AnalyticsEvent

suspend fun MainViewModel.trackAppOpenedEvent() {
    trackAnalyticsEventUseCase.trackEvent(AnalyticsEvent.APP_OPENED)

}
