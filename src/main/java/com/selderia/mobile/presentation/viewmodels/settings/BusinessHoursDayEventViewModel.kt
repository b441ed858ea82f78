/*
 * Passes the enter-view and leave-view analytics use cases and an analytics screen straight to
 * BaseEventViewModel. It adds nothing of its own; any tracking is done by that base class.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase
import app.analytics.AnalyticsScreen
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel

class BusinessHoursDayEventViewModel(
    postEnterViewEventUseCase: PostEnterViewEventUseCase,
    postLeaveEventUseCase: PostLeaveViewEventUseCase,
    analyticsScreen: AnalyticsScreen
) : BaseEventViewModel(postEnterViewEventUseCase, postLeaveEventUseCase, analyticsScreen) {
}
