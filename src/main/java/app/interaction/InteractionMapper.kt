/*
 * Builds a ParcelableInteraction from an Interaction by passing each of its eighteen properties to
 * the matching named constructor argument, so the result can be written into an Android Parcel.
 */
package app.interaction

/**
 * Copies an Interaction field by field into its Parcelable form.
 */
object InteractionMapper {
    /**
     * Makes fromInteraction a static method for Java callers, so they need not go through the
     * INSTANCE field.
     */
    @JvmStatic
    fun fromInteraction(interaction: Interaction): ParcelableInteraction {
        return ParcelableInteraction(
            id = interaction.id,
            contactId = interaction.contactId,
            channelId = interaction.channelId,
            channelType = interaction.channelType,
            channelValue = interaction.channelValue,
            userId = interaction.userId,
            type = interaction.type,
            textBody = interaction.textBody,
            from = interaction.from,
            to = interaction.to,
            direction = interaction.direction,
            status = interaction.status,
            date = interaction.date,
            createdDt = interaction.createdDt,
            updatedDt = interaction.updatedDt,
            senderName = interaction.senderName,
            temporaryId = interaction.temporaryId,
            summarization = interaction.summarization
        )
    }
}
