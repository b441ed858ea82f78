package com.selderia.mobile.presentation.viewmodels.profile

import app.analytics.AnalyticsScreen
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel

/**
 * Edit profile screen view model; all behaviour comes from BaseEventViewModel, which posts
 * enter-view and leave-view events for the given analytics screen (EDIT_PROFILE).
 */
class EditProfileEventViewModel(
    postEnterViewEventUseCase: PostEnterViewEventUseCase,
    postLeaveViewEventUseCase: PostLeaveViewEventUseCase,
    analyticsScreen: AnalyticsScreen
) : BaseEventViewModel(postEnterViewEventUseCase, postLeaveViewEventUseCase, analyticsScreen)
