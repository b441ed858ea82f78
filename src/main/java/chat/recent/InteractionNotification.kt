/*
 * Wraps an interaction notification payload together with its message_type and converts that
 * payload into the app's Interaction and RecentInteraction models. Neither conversion reads
 * message_type. Optional payload values become placeholders: PHONE for channel type, empty
 * strings, and -1 for msgId and the unclassified channel id.
 */
package chat.recent

import app.interaction.Interaction
import app.model.ChannelType
import contact.dto.BlockedStatus

data class InteractionNotification(
    val data: InteractionNotificationData,
    val message_type: String,
) {
    fun toDetails(): Interaction {
        val details = Interaction(
            data.interaction_id,
            data.contact_details?.contact_id.let {
                // The contact id is kept only when is_contact is true; otherwise, including when
                // contact_details is absent, null is passed.
                if (data.contact_details?.is_contact == true) it else null
            },
            data.channel_id,
            data.channel_type ?: ChannelType.PHONE,
            data.channel_value ?: "",
            data.user_id.let {
                try {
                    data.user_id.toString()
                } catch (e: Exception) {
                    null
                }
            },
            data.interaction_type,
            data.text_body,
            data.interaction_from,
            data.interaction_to,
            data.direction,
            data.status,
            data.interaction_dt,
            data.created_dt,
            data.updated_dt,
            data.sender ?: data.user_id.toString(),
            data.msgId ?: -1,
            data.translation,
            data.summarization,
        )
        return details
    }

    /**
     * Builds the recent-list row. Its nested Interaction comes from data.toDetails(), whose sender
     * is data.sender unchanged rather than this class's fallback to user_id.
     */
    fun toSummary(): RecentInteraction {
        val summary = RecentInteraction(
            data.sender,
            data.text_body,
            data.interaction_dt,
            data.contact_details?.avatar ?: "",
            data.contact_details?.contact_id.let {
                if (data.contact_details?.is_contact == true) it else null
            },
            data.contact_details?.family_name ?: "",
            data.contact_details?.given_name ?: "",
            data.contact_details?.preferred_name ?: "",
            data.channel_id,
            data.channel_type ?: ChannelType.PHONE,
            data.channel_value ?: "",
            data.toDetails(),
            data.contact_details?.unclassified_channel_id ?: "-1",
            false, BlockedStatus.UNBLOCKED
        )
        return summary
    }
}
