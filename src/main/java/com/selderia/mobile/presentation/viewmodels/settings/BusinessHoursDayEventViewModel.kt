package com.selderia.mobile.presentation.viewmodels.settings

import usecases.PostEnterViewEventUseCase
import usecases.PostLeaveViewEventUseCase
import analytics.AnalyticsScreen
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel

/**
 * Adds nothing to BaseEventViewModel; it only passes the enter/leave view event use cases and the
 * analytics screen for this screen.
 */
class BusinessHoursDayEventViewModel(
    postEnterViewEventUseCase: PostEnterViewEventUseCase,
    postLeaveEventUseCase: PostLeaveViewEventUseCase,
    analyticsScreen: AnalyticsScreen
) : BaseEventViewModel(postEnterViewEventUseCase, postLeaveEventUseCase, analyticsScreen) {
}
