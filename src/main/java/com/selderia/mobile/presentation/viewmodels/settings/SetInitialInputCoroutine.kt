package com.selderia.mobile.presentation.viewmodels.settings

import channels.LinkStatus
import channels.SocialChannel

/**
 * Fetches all available social channels and combines that data
 * with the user's linked channels to display status for each channel.
 */
internal suspend fun ChannelsViewModel.setInitialInput() {
    // On error the loading flag is cleared; the combined list keeps its previous contents.
    isLoadingState.value = true
    val result = channelsRepository.getAllChannels()
    result.handle(
        onSuccess = { channelsResource ->
            channelsState.clear()
            channelsState.addAll(channelsResource.value)
            allChannelsListState.clear()
            // Combine the fetched channels with the local SocialChannel enum
            SocialChannel.values().forEach { reference ->
                // Find connected channel data matching this local enum
                val ch = channelsResource.value.find {
                    // Matching is by channel type only; if several fetched channels share a type,
                    // the first one wins.
                    it.channelType == reference.channelType
                }
                if (ch != null) {
                    // The enum entries are shared singletons, so this status and id persist across
                    // calls and are visible everywhere they are used.
                    reference.linkStatus = LinkStatus.LINKED
                    reference.channelId = ch.channelId
                } else {
                    // The channel id is left as it was, so an unlinked entry may keep the id from
                    // an earlier link.
                    reference.linkStatus = LinkStatus.UNLINKED
                }
                allChannelsListState.add(reference)
            }
            isLoadingState.value = false
        },
        onError = {
            channelsState = mutableListOf()
            isLoadingState.value = false
        }
    )
}
