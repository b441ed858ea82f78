/*
 * Converts internal channel rows to and from the UserChannel model field by field. The directions
 * rename recording and record, forwarding and forward, and the URL fields. Both replace a null
 * forwarding or URL with an empty string.
 */
package app.mapper

import app.chat.model.InternalChannelEntity
import app.model.UserChannel

object RoomMapper {
    fun toRoom(input: InternalChannelEntity): UserChannel {
        return UserChannel(
            channelId = input.channelId,
            channelName = input.channelName,
            channelType = input.channelType,
            channelValue = input.channelValue,
            createdDt = input.createdDt,
            isRecordDisabled = input.isRecordDisabled,
            tenantId = input.tenantId,
            textEnabled = input.textEnabled,
            updatedDt = input.updatedDt,
            videoEnabled = input.videoEnabled,
            voiceEnabled = input.voiceEnabled,
            record = input.recording,
            forward = input.forwarding ?: "",
            customVoiceMail = input.customVoiceMailUrl ?: "",
            incomingCustomMessage= input.incomingCustomMessageUrl ?: ""
        )
    }

    /**
     * UserChannel has no business hours field, so every entity built here gets "OFF", and a round
     * trip through toRoom and back loses any other stored value.
     */
    fun toEntity(input: UserChannel): InternalChannelEntity {
        return InternalChannelEntity(
            channelId = input.channelId,
            channelName = input.channelName,
            channelType = input.channelType,
            channelValue = input.channelValue,
            createdDt = input.createdDt,
            isRecordDisabled = input.isRecordDisabled,
            tenantId = input.tenantId,
            textEnabled = input.textEnabled,
            updatedDt = input.updatedDt,
            videoEnabled = input.videoEnabled,
            voiceEnabled = input.voiceEnabled,
            recording = input.record,
            forwarding = input.forward ?: "",
            businessHours = "OFF",
            customVoiceMailUrl = input.customVoiceMail ?: "",
            incomingCustomMessageUrl = input.incomingCustomMessage ?: ""
        )
    }
}
