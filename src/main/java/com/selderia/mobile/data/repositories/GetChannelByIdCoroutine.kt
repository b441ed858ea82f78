/*
 * Fetches an internal channel by id through the repository's channels API and returns its result.
 */
package com.selderia.mobile.data.repositories

suspend fun getChannelByIdCoroutine(channelsRepository: ChannelsRepository, id: String): Any? {
    return channelsRepository.channelsApi.getInternalChannel(id)
}
