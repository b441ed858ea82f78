/*
 * Suspend function object whose invocation disconnects the named channel through the repository's
 * channels API.
 */
package com.selderia.mobile.data.repositories

internal class DisconnectChannelContinuation(val channelsRepository: ChannelsRepository, val channelName: String) : suspend () -> Any? {

    override suspend operator fun invoke() = channelsRepository.channelsApi.disconnectChannel(channelName)

}
