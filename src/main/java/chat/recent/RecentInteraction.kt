package chat.recent

import app.chat.MessageStatus
import app.chat.model.RecentInteractionEntity
import app.interaction.Interaction
import app.model.ChannelType
import contact.dto.BlockedStatus
import java.time.LocalDateTime
import com.selderia.mobile.utils.formatPhoneNumber

/**
 * A recent conversation row built from one interaction and its channel. avatar is the only mutable
 * field, so it can be filled in after construction.
 */
data class RecentInteraction(
    val senderName: String?,
    val messageBody: String,
    val createdDt: LocalDateTime,
    var avatar: String?,
    val contactId: String?,
    val lastname: String?,
    val firstname: String?,
    val preferredName: String?,
    val channelId: String,
    val channelType: ChannelType,
    val channelValue: String,
    val interaction: Interaction,
    val unclassifiedChannelId: String?,
    val isArchived: Boolean,
    val blockStatus: BlockedStatus
) {

    /**
     * Secondary form for rows built without archive or block data: no avatar, not archived, and
     * UNBLOCKED.
     */
    constructor(
        senderName: String?,
        messageBody: String,
        createdDt: LocalDateTime,
        contactId: String?,
        lastname: String?,
        firstname: String?,
        preferredName: String?,
        channelId: String,
        channelType: ChannelType,
        channelValue: String,
        interaction: Interaction,
        unclassifiedChannelId: String?
    ) : this(
        senderName,
        messageBody,
        createdDt,
        null,
        contactId,
        lastname,
        firstname,
        preferredName,
        channelId,
        channelType,
        channelValue,
        interaction,
        unclassifiedChannelId,
        false,
        BlockedStatus.UNBLOCKED
    )

    fun hasContact() : Boolean = contactId != null

    /** Whether the conversation has a saved contact (same as hasContact()). */
    fun isContact(): Boolean = hasContact()

    /** Function form of isActive: the last interaction is neither unread, received nor ringing. */
    @JvmName("isActiveNow")
    fun isActive(): Boolean = isActive

    /** This row with another block status. */
    fun copy(blockedStatus: BlockedStatus): RecentInteraction = copy(blockStatus = blockedStatus)

    /**
     * UNREAD, RECEIVED and RINGING count as inactive; every other status counts as active.
     */
    val isActive: Boolean get() = interaction.status != MessageStatus.UNREAD && interaction.status != MessageStatus.RECEIVED && interaction.status != MessageStatus.RINGING


    /**
     * In the snapshot, a null contactId is stored as "-1".
     */
    fun toSnapshot(): RecentInteractionEntity = RecentInteractionEntity(
        id = interaction.id,
        channelType = channelType,
        channelValue = channelValue,
        channelId = channelId,
        isArchived = isArchived,
        isBlocked = blockStatus == BlockedStatus.BLOCKED,
        senderName = senderName,
        userId = interaction.userId,
        text_body = interaction.textBody,
        type = interaction.type,
        direction = interaction.direction,
        status = interaction.status,
        contactId = contactId ?: "-1",
        avatar = avatar,
        lastname = lastname,
        firstname = firstname,
        preferredName = preferredName,
        unclassifiedChannelId = if (unclassifiedChannelId != null && unclassifiedChannelId > "0") unclassifiedChannelId else "-1",
        date = interaction.date,
        createdDt = interaction.createdDt,
        updatedDt = interaction.updatedDt
    )

    // Contact's full name, a formatted phone number, or the preferred name (an account label when it is blank)
    val displayName: String
        get() = if (hasContact()) {
            // With only a first name this yields just that name, for example "Ann", because
            // lastname is only added when it is present.
            if (firstname != null) {
                if (lastname != null) "$firstname $lastname" else firstname
            } else {
                lastname ?: channelValue
            }
        } else if (channelType == ChannelType.PHONE) {
            formatPhoneNumber(channelValue, "US")
        } else {
            preferredName?.let { name ->
                if (name.isBlank()) {
                    // For example, a blank preferred name on a channel whose value is "email"
                    // gives "Email Account: x@y". This assumes channelType.value is not empty.
                    val capitalizedType = channelType.value.first().uppercaseChar() + channelType.value.substring(1, channelType.value.length)
                    "$capitalizedType Account: $channelValue"
                } else {
                    name
                }
            } ?: channelValue
        }
}
