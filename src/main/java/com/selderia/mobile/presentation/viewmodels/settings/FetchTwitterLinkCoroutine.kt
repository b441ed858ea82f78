/*
 * Starts the Twitter connect flow from settings. It logs a linking-started analytics event, sets
 * gettingConnectLink while the repository fetches the link, and passes a non-null link to
 * publishTwitterLink. The flag is reset on both success and error.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import app.analytics.SocialPlatform
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.SettingsSection
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ChannelsViewModel.getTwitterChannelConnectLink() {
    viewModelScope.launch {
        // Track the start of channel linking process for Twitter
        trackAnalyticsEventUseCase.trackEvent(
            AnalyticsEvent.CHANNEL_LINKING_STARTED, mapOf(
                AnalyticsParam.CHANNEL_NAME to SocialPlatform.TWITTER.value,
                AnalyticsParam.ENTRY_POINT to SettingsSection.SETTINGS.value
            )
        )

        gettingConnectLink.value = true
        val result = channelsRepository.getTwitterConnectLink()

        result.handle(
            onSuccess = { resource ->
                if (resource.value != null) {
                    // Publishing in a separate coroutine lets the flag below clear without waiting
                    // for the emit to finish.
                    viewModelScope.launch {
                        publishTwitterLink(resource)
                    }
                }
                gettingConnectLink.value = false
            },
            onError = {
                gettingConnectLink.value = false
            }
        )

    }
}
