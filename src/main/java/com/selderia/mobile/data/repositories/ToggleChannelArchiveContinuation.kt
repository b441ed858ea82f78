/*
 * Archives or unarchives one channel through the channels API, choosing the endpoint from the
 * archive flag.
 */
package com.selderia.mobile.data.repositories

import app.interaction.ApiResponse

class ToggleChannelArchiveContinuation(
    private val archive: Boolean,
    private val channelsRepository: ChannelsRepository,
    private val channelId: String,
) {
    suspend fun invoke(): ApiResponse<Any?> {
        // True calls archiveChannel and false calls unarchiveChannel; either response is returned
        // as is.
        return if (this.archive) {
            channelsRepository.channelsApi.archiveChannel(this.channelId)
        } else {
            channelsRepository.channelsApi.unarchiveChannel(this.channelId)
        }
    }
}
