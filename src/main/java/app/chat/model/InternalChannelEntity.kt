/*
 * Holds one internal channel's settings as flat fields, keeping its dates and channelType as plain
 * strings rather than typed values.
 */
package app.chat.model

data class InternalChannelEntity(
    val channelId: String,
    val channelName: String,
    val channelType: String,
    val channelValue: String,
    val createdDt: String,
    val isRecordDisabled: Boolean,
    val tenantId: String,
    @get:JvmName("isTextEnabled")
    val textEnabled: Boolean,
    val updatedDt: String,
    @get:JvmName("isVideoEnabled")
    val videoEnabled: Boolean,
    @get:JvmName("isVoiceEnabled")
    val voiceEnabled: Boolean,
    val recording: Boolean?,
    val forwarding: String?,
    val businessHours: String,
    var customVoiceMailUrl: String?,
    var incomingCustomMessageUrl: String?
)
