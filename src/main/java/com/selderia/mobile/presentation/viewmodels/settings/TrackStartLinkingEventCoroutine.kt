package com.selderia.mobile.presentation.viewmodels.settings

import app.analytics.SocialPlatform
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.SettingsSection

/**
 * Internal suspend function that tracks the start of the linking process
 * for Facebook or Instagram.
 */
internal suspend fun FacebookViewModel.trackStartLinkingEvent() {
    // Determine the channel type (Instagram or Facebook) based on current state
    val channel = if (isInstagram) SocialPlatform.INSTAGRAM else SocialPlatform.FACEBOOK
    // Use the analytics use case to track the event
    trackAnalyticsEventUseCase.trackEvent(
        AnalyticsEvent.CHANNEL_LINKING_STARTED, mapOf(
            AnalyticsParam.CHANNEL_NAME to channel.value,
            AnalyticsParam.ENTRY_POINT to SettingsSection.SETTINGS.value
        )
    )
}
