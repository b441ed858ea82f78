package com.selderia.mobile.presentation.viewmodels.contacts

import analytics.AnalyticsScreen
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import usecases.PostEnterViewEventUseCase
import usecases.PostLeaveViewEventUseCase

/**
 * Edit contact screen view model; all behaviour comes from BaseEventViewModel, which posts
 * enter-view and leave-view events for the given analytics screen.
 */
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
