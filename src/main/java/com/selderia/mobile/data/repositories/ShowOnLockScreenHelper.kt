/*
 * Fetches the user's pages from the channel API with the request body given at construction.
 */
package com.selderia.mobile.data.repositories

import api.ChannelApi
import api.ApiResult
import app.model.request.FacebookPagesRequest

class ShowOnLockScreenHelper(
    private val isInstagram: Boolean,
    private val channelsApi: ChannelApi,
    private val body: FacebookPagesRequest,
) {
    suspend fun getFacebookPagesList(): ApiResult<*> {
        return channelsApi.let {
            // When isInstagram is set, the Instagram call is used; otherwise the Facebook call.
            if (!isInstagram) it.getFbPagesForUser(body) else it.getInstagramPagesForUser(body)
        }
    }
}
