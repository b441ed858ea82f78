/*
 * Invoking fetches the bound channel's business hours straight from the repository's channels API.
 */
package com.selderia.mobile.data.repositories

class ChannelBusinessHoursAction(private val channelsRepository: ChannelsRepository, private val channelId: String) {
    suspend operator fun invoke() = channelsRepository.channelsApi.getBusinessHours(channelId)
}
