package app.chat.model

import app.chat.MessageStatus
import app.interaction.Direction
import app.interaction.Interaction
import app.interaction.InteractionType
import app.model.ChannelType
import chat.recent.RecentInteraction
import contact.dto.BlockedStatus
import java.time.LocalDateTime

/**
 * Flat row combining one interaction with its contact and channel columns, mapped into the display
 * model by toDisplayItem.
 */
data class RecentInteractionEntity(
    val id: String,
    val channelType: ChannelType,
    val channelValue: String,
    val channelId: String,
    val isArchived: Boolean,
    val isBlocked: Boolean,
    val senderName: String?,
    val userId: String?,
    var text_body: String,
    val type: InteractionType,
    val direction: Direction,
    val status: MessageStatus,
    val contactId: String,
    var avatar: String?,
    val lastname: String?,
    val firstname: String?,
    val preferredName: String?,
    val unclassifiedChannelId: String,
    val date: LocalDateTime,
    val createdDt: LocalDateTime,
    val updatedDt: LocalDateTime
) {
    fun toDisplayItem(): RecentInteraction {
        // Both id filters compare strings by character code, not number: contactId is kept when it
        // is "0" or above, so "" or "-1" become null. unclassifiedChannelId must sort above "0",
        // so "0" and "" also become null. The display date is createdDt, while the nested
        // Interaction keeps date; the row has no from/to, so they stay empty.
        return RecentInteraction(
            senderName = senderName,
            messageBody = text_body,
            createdDt = createdDt,
            avatar = avatar,
            contactId = contactId.takeIf { it >= "0" },
            lastname = lastname,
            firstname = firstname,
            preferredName = preferredName,
            channelId = channelId,
            channelType = channelType,
            channelValue = channelValue,
            interaction = Interaction(
                id = id,
                contactId = contactId,
                channelId = channelId,
                channelType = channelType,
                channelValue = channelValue,
                userId = userId,
                type = type,
                textBody = text_body,
                from = "",
                to = "",
                direction = direction,
                status = status,
                date = date,
                createdDt = createdDt,
                updatedDt = updatedDt,
                senderName = senderName
            ),
            unclassifiedChannelId = unclassifiedChannelId.takeIf { it > "0" },
            isArchived = isArchived,
            blockStatus = if (isBlocked) BlockedStatus.BLOCKED else BlockedStatus.UNBLOCKED
        )
    }
}
