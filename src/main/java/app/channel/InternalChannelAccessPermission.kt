package app.channel

import app.model.ChannelType
import app.model.UserChannel

/**
 * channelName is never passed to the DTO, so it is never serialized; the DTO's channel_name key
 * carries channelValue instead.
 */
data class InternalChannelAccessPermission(
    val channelId: String,
    val channelValue: String,
    val channelType: ChannelType,
    val sendAccess: Boolean,
    val receiveAccess: Boolean,
    val channelName: String
) {
    fun toDto(): InternalChannelAccessPermissionDTO =
        InternalChannelAccessPermissionDTO(
            channelId = channelId,
            channelValue = channelValue,
            channelType = channelType.value,
            receiveAccess = receiveAccess,
            sendAccess = sendAccess
        )

    companion object {
        /**
         * The invitation row for one of the inviter's channels; access to send and to receive
         * starts granted and is switched off per channel in the form.
         */
        fun create(channel: UserChannel): InternalChannelAccessPermission =
            InternalChannelAccessPermission(
                channelId = channel.channelId,
                channelValue = channel.channelValue,
                channelType = ChannelType.fromValue(channel.channelType),
                sendAccess = true,
                receiveAccess = true,
                channelName = channel.channelName
            )
    }
}
