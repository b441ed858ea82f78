package com.selderia.mobile.presentation.viewmodels.settings

import com.selderia.mobile.data.network.Result

/**
 * Handles the result when fetching Twitter link
 * Publishes a TwitterConnectLinkReceived event with the URL
 */
internal suspend fun ChannelsViewModel.publishTwitterLink(resource: Result.Success<String>) {
    // Suspends until the shared event flow accepts the event, so callers launch this in a separate
    // coroutine.
    _eventFlow.emit(ChannelEvent.TwitterConnectLinkReceived(resource.value))
}
