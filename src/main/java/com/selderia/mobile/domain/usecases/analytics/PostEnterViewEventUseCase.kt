/*
 * Declares the use case called when a screen appears; it answers with a flow of Unit.
 */
package com.selderia.mobile.domain.usecases.analytics

import app.analytics.AnalyticsScreen
import kotlinx.coroutines.flow.Flow

/** Tracks that a screen was entered (starts its page-view timer). */
interface PostEnterViewEventUseCase {
    fun postEnterView(analyticViews: AnalyticsScreen): Flow<Unit>
}
