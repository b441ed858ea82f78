package com.selderia.mobile.data.repositories

import api.ChannelApi
import com.selderia.mobile.data.response.ApiResult
import com.selderia.mobile.app.channels.body.FacebookPagesRequest

class ShowOnLockScreenHelper(
    private val isInstagram: Boolean,
    private val channelsApi: ChannelApi,
    private val body: FacebookPagesRequest,
) {
    suspend fun getFacebookPagesList(): ApiResult<*> {
        return channelsApi.let {
            // When isInstagram is false the Facebook endpoint is called, otherwise the Instagram
            // one. Both get the same request body.
            if (!isInstagram) it.getFbPagesForUser(body) else it.getInstagramPagesForUser(body)
        }
    }
}
