/*
 * Holds one message in its snake_case wire form and converts it into the app's models.
 * toInteraction maps the message fields into an Interaction, and toRecord wraps that Interaction
 * with sender and contact details to form a RecentInteraction.
 */
package app.messaging

import app.chat.MessageStatus
import app.interaction.Direction
import app.interaction.Interaction
import app.interaction.InteractionType
import app.model.ChannelType
import chat.recent.RecentInteraction
import java.time.LocalDateTime

data class MessageResult(
    private val channel_id: String,
    private val channel_type: ChannelType,
    private val channel_value: String,
    private val contact_details: ContactDetails,
    val created_dt: LocalDateTime,
    private val direction: Direction,
    val interaction_dt: LocalDateTime,
    private val interaction_from: String,
    val interaction_id: String,
    private val interaction_to: String,
    private val interaction_type: InteractionType,
    private val msg_id: Any,
    val status: MessageStatus,
    private val status_dt: LocalDateTime,
    private val text_body: String,
    val updated_dt: LocalDateTime,
    private val user_id: Any,
    private val vendor_name: String,
    private val yobi_contact_id: String,
    private val yobi_tenant_id: String,
    private val sender: String
) {

    /**
     * Arguments are passed by position, so their order must follow Interaction's constructor; many
     * neighbouring values are Strings or LocalDateTimes, so a swap would still compile.
     */
    fun toInteraction(): Interaction {
        return Interaction(
            interaction_id,
            yobi_contact_id,
            channel_id,
            channel_type,
            channel_value,
            try {
                // user_id is typed Any, so it becomes text through toString; if that throws, the
                // stack trace is printed and "-1" is passed instead.
                user_id.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                "-1"
            },
            interaction_type,
            text_body,
            interaction_from,
            interaction_to,
            direction,
            status,
            interaction_dt,
            created_dt,
            updated_dt,
            sender
        )
    }

    /**
     * contactId is set only when contact_details.is_contact is true and is null otherwise;
     * toInteraction runs twice here, once for the body text and once for the interaction argument.
     */
    fun toRecord(): RecentInteraction {
        return RecentInteraction(
            sender,
            messageBody = toInteraction().textBody,
            created_dt,
            contactId = if (contact_details.is_contact) contact_details.contact_id else null,
            contact_details.family_name,
            contact_details.given_name,
            contact_details.preferred_name,
            channel_id,
            channel_type,
            channel_value,
            interaction = toInteraction(),
            contact_details.unclassified_channel_id
        )
    }
}
