/*
 * Adapts sign-up's calls: the login made after sign-up passes `synthetic` on as rememberMe, and
 * the analytics use cases become invocable, so callers can write useCase(screen).
 */
package com.selderia.mobile.presentation.viewmodels.auth

import app.analytics.AnalyticsScreen
import com.selderia.mobile.data.repositories.AuthRepository
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase

/**
 * The login made for the user right after signing up (synthetic: not typed on the login screen);
 * the session is kept as with "remember me".
 */
internal suspend fun AuthRepository.loginUser(email: String, password: String, synthetic: Boolean) =
    loginUser(email, password, rememberMe = synthetic)

/** Records the screen view. */
internal operator fun PostEnterViewEventUseCase.invoke(screen: AnalyticsScreen) = postEnterView(screen)

/**
 * Like the enter-view use case, this forwards the screen unchanged, here to postLeaveView.
 */
internal operator fun PostLeaveViewEventUseCase.invoke(screen: AnalyticsScreen) = postLeaveView(screen)
