/*
 * Invoking fetches the bound channel's business-hours status straight from the repository's
 * channels API.
 */
package com.selderia.mobile.data.repositories

class ChannelBusinessHoursStatusAction(
    private val channelsRepository: ChannelsRepository,
    private val channelId: String
) {
    suspend operator fun invoke() = channelsRepository.channelsApi.getBusinessHoursStatus(channelId)
}
