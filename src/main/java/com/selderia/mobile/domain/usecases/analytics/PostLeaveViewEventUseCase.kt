/*
 * Declares the use case called when a screen goes away; it answers with a flow of Unit.
 */
package com.selderia.mobile.domain.usecases.analytics

import app.analytics.AnalyticsScreen
import kotlinx.coroutines.flow.Flow

/** Tracks that a screen was left (ends its page-view timer). */
interface PostLeaveViewEventUseCase {
    fun postLeaveView(analyticViews: AnalyticsScreen): Flow<Unit>
}
