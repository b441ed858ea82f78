package app.chat.model

import app.chat.MessageStatus
import app.ixletia.IxleTiaUserDto
import app.interaction.Direction
import app.interaction.Interaction
import app.interaction.InteractionType
import app.model.ChannelType
import app.translation.Translation
import java.time.LocalDateTime

/**
 * textBody, status and temporaryId are var, so they can be changed on an existing entity; all
 * other fields are fixed once it is built.
 */
data class InteractionEntity(
    val id: String,
    val contactId: String?,
    val channelId: String,
    val channelType: ChannelType,
    val channelValue: String,
    val userId: String?,
    val type: InteractionType,
    var textBody: String,
    val from: String,
    val to: String,
    val direction: Direction,
    var status: MessageStatus,
    val date: LocalDateTime,
    val createdDt: LocalDateTime,
    val updatedDt: LocalDateTime,
    val senderName: String?,
    var temporaryId: Long,
    val translationLanguage: String?,
    val messageTranslation: String?,
    val summarization: String?,
    val commentsCount: Int?,
    val commentsUsers: List<IxleTiaUserDto>?,
    ) {
    fun toDomain(): Interaction = Interaction(
        id = id,
        contactId = contactId,
        channelId = channelId,
        channelType = channelType,
        channelValue = channelValue,
        userId = userId,
        type = type,
        textBody = textBody,
        from = from,
        to = to,
        direction = direction,
        status = status,
        date = date,
        createdDt = createdDt,
        updatedDt = updatedDt,
        senderName = senderName,
        temporaryId = temporaryId,
        translation = if (messageTranslation != null && translationLanguage != null) {
            // A Translation is built only when both columns are non-null. A language with no
            // translated text, or translated text with no language, gives no translation at all.
            Translation(translationLanguage, messageTranslation)
        } else {
            null
        },
        summarization = summarization,
        commentsCount = commentsCount,
        commentsUsers = commentsUsers,
        )
}
