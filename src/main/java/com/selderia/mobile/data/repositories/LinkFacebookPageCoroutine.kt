/*
 * Suspending extension calling initInstagram when isInstagram is true, otherwise initFb, with the
 * same body.
 */
package com.selderia.mobile.data.repositories

import app.model.request.FacebookPageLinkBody

suspend fun ChannelsRepository.linkFacebookPageCoroutine(
    isInstagram: Boolean,
    body: FacebookPageLinkBody,
) = if (!isInstagram) channelApi.initFb(body) else channelApi.initInstagram(body)
