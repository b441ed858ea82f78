/*
 * Passes its Hilt-injected enter-view and leave-view use cases and analytics screen straight to
 * BaseEventViewModel and declares no members of its own, so all of its behaviour comes from that
 * base class.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import app.analytics.AnalyticsScreen
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase

@HiltViewModel
class EditContactEventsViewModel @Inject constructor(
    postEnterViewEventUseCase: PostEnterViewEventUseCase,
    postLeaveViewEventUseCase: PostLeaveViewEventUseCase,
    analyticsScreen: AnalyticsScreen,
) : BaseEventViewModel(
    postEnterViewEventUseCase,
    postLeaveViewEventUseCase,
    analyticsScreen
) {}
