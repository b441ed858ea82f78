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
) : BaseRepository() {
    /** Updates a phone channel's forward number, recording flag and name. */
    suspend fun updateChannel(id: String, forward: String, record: Boolean, channelName: String) =
        safeApiCall { updateChannelRequest(id, forward, record, channelName) }

    /** Uploads a new voicemail or greeting recording (the caller wraps it in safeApiCall). */
    suspend fun updateVoicemailOrGreeting(audioFile: java.io.File, customMessage: String, channelId: String) =
        updateVoicemailRequest(audioFile, customMessage, channelId)

    /** Deletes the channel's voicemail or greeting (customMessage names which). */
    suspend fun deleteVoicemailOrGreetingAction(channelId: String, customMessage: String) =
        phoneChannelsApi.deleteCustomMessage(api.DeleteCustomMessageBody(channelId, customMessage))
}
