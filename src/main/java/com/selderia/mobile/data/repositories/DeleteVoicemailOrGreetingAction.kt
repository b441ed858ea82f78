/*
 * Deletes a channel's custom message through the phone channels API, packaged as an API built
 * around a request lambda.
 */
package com.selderia.mobile.data.repositories

import api.DeleteCustomMessageBody
import app.interaction.ApiResponse

class DeleteVoicemailOrGreetingAction(
    private val repository: PhoneChannelRepository,
    private val channelId: String,
    private val custom_message: String
) : API<ApiResponse<Unit>> by API({
    /**
     * The lambda captures the constructor values, so each run sends the same request.
     */
    repository.phoneChannelsApi.deleteCustomMessage(
        body = DeleteCustomMessageBody(
            channelId = channelId, customMessage = custom_message
        )
    )
})
