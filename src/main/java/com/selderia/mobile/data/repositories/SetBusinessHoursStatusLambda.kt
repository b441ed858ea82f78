/*
 * Sends a new business-hours status for one channel to the channels API and returns its response
 * unchanged.
 */
package com.selderia.mobile.data.repositories

import api.BusinessHoursStatusBody

suspend fun setBusinessHoursStatusLambda(repository: ChannelsRepository, channelId: String, status: String): Any? {
    return repository.channelsApi.updateBusinessHoursStatus(channelId, BusinessHoursStatusBody(status))
}
