/*
 * Suspending extension converting BusinessHours with toRequestBody and sending it to
 * createBusinessHours for the channel.
 */
package com.selderia.mobile.data.repositories

import models.BusinessHours

suspend fun ChannelsRepository.setChannelBusinessHoursCoroutine(
    channelId: String,
    businessHours: BusinessHours,
) =
    channelApi.createBusinessHours(channelId, businessHours.toRequestBody())
