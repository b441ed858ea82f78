/*
 * Records the forgotten-password-started analytics event through the login model's tracking use
 * case.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import app.analytics.AnalyticsEvent

class TrackForgetPasswordStartedEvent (private val model: LoginViewModel) {
    suspend operator fun invoke(){
        model.trackAnalyticsEventUseCase.trackEvent(AnalyticsEvent.PASSWORD_FORGOTTEN_STARTED)
    }
}
