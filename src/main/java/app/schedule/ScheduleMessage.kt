/*
 * Holds one scheduled message with its content split into message, image and text lists. It keeps
 * sendAt as a String and adds status and temporaryId, which ScheduledMessageDto lacks.
 */
package app.schedule

import app.interaction.InteractionBodyItem
import app.model.ChannelType
import app.model2.MessageSender

data class ScheduleMessage(
    val taskId: String,
    val channelType: ChannelType,
    val channelValue: String,
    val messageData: List<InteractionBodyItem>,
    val imageData: List<String>,
    val textData: List<InteractionBodyItem>,
    val messageId: Int,
    val sendAt: String,
    val sendTo: String,
    val tenantId: String,
    val userId: String,
    val userTimezone: String,
    val status: MessageStatus,
    val temporaryId: Long,
    val userData: MessageSender,
)
