/*
 * Suspend function object that disconnects an Instagram or a Facebook link through the
 * repository's channels API.
 */
package com.selderia.mobile.data.repositories

import app.interaction.ApiResponse

internal class DisconnectFacebookContinuation(val isInstagram: Boolean, val channelsRepository: ChannelsRepository) : suspend () -> ApiResponse<*> {

    /**
     * isInstagram is fixed at construction, so it picks the same endpoint on every call.
     */
    override suspend operator fun invoke() = if (isInstagram) {
        channelsRepository.channelsApi.disconnectInstagram()
    } else {
        channelsRepository.channelsApi.disconnectFb()
    }

}
