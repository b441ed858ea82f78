/*
 * Builds the internal-channel update body for the given channel id.
 */
package com.selderia.mobile.data.repositories

import api.UpdateInternalChannelBody

/**
 * The body takes forward, channelName, record, which is not the parameter order.
 */
suspend fun PhoneChannelRepository.updateChannelRequest(
    id: String,
    forward: String,
    record: Boolean,
    channelName: String
) = channelsApi.updateInternalChannel(id, UpdateInternalChannelBody(forward, channelName, record))
