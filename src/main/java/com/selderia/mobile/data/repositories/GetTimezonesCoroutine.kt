/*
 * Suspending extension returning the channel API's getTimezones result unchanged.
 */
package com.selderia.mobile.data.repositories

suspend fun ChannelsRepository.getTimezonesListCoroutine() = channelApi.getTimezones()
