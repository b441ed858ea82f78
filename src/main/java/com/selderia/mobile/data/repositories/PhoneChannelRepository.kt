package com.selderia.mobile.data.repositories

import api.ChannelApi
import api.CustomMessageWebhookApi
import com.selderia.mobile.utils.FileUtils

/**
 * Members are internal so the extension functions in this package can reach the APIs and
 * fileUtils.
 */
class PhoneChannelRepository(
    internal val phoneChannelsApi: CustomMessageWebhookApi,
    internal val channelsApi: ChannelApi,
    internal val fileUtils: FileUtils,
) : BaseRepository()
