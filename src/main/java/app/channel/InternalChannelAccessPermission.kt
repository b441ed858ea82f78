package app.channel

import app.model.ChannelType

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

    companion object
}
