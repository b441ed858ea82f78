/*
 * Gson-deserialized payload of an interaction notification, turned into an Interaction by
 * toDetails and into a RecentInteraction row by toSummary. toSummary calls toDetails, so both
 * apply the same contact-id rule and the same placeholders for missing channel type, channel value
 * and msgId.
 */
package chat.recent

import app.chat.MessageStatus
import app.interaction.Direction
import app.interaction.Interaction
import app.interaction.InteractionType
import app.model.ChannelType
import app.translation.Translation
import com.google.gson.annotations.SerializedName
import contact.dto.BlockedStatus
import java.time.LocalDateTime

/**
 * Gson matches JSON keys to these property names, except msgId, which is read from msg_id.
 */
data class InteractionNotificationData(
    val channel_id: String,
    val channel_type: ChannelType?,
    val channel_value: String?,
    val contact_details: ContactDetails?,
    val created_dt: LocalDateTime,
    val direction: Direction,
    val interaction_dt: LocalDateTime,
    val interaction_from: String,
    val interaction_id: String,
    val interaction_to: String,
    val interaction_type: InteractionType,
    val internal_channel_id: String,
    val status: MessageStatus,
    val status_dt: LocalDateTime,
    val text_body: String,
    val updated_dt: LocalDateTime,
    val user_id: Any?,
    val yobi_contact_id: String,
    val yobi_tenant_id: String,
    val sender: String?,
    @SerializedName("msg_id") val msgId: Long?,
    val translation: Translation?,
    val summarization: String?,
) {
    /**
     * The sender is passed as-is and may be null, and a missing msgId becomes -1.
     */
    fun toDetails(): Interaction {
        val details = Interaction(
            interaction_id,
            contact_details?.contact_id.let {
                // Only a confirmed contact (is_contact true) keeps its id; a missing
                // contact_details also yields null.
                if (contact_details?.is_contact == true) it else null
            },
            channel_id,
            channel_type ?: ChannelType.PHONE,
            channel_value ?: "",
            user_id.let {
                // Kotlin's Any?.toString() returns the string "null" for a null user_id, so null
                // comes out only if toString throws. When Gson fills an Any field from a JSON
                // number it produces a Double, so 42 becomes "42.0".
                try {
                    user_id.toString()
                } catch (e: Exception) {
                    null
                }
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
            sender,
            msgId ?: -1,
            translation,
            summarization,
        )
        return details
    }

    /**
     * Name and avatar fields default to empty strings, and the unclassified channel id defaults to
     * "-1". The last two arguments are fixed at false and UNBLOCKED, not read from the payload.
     */
    fun toSummary(): RecentInteraction {
        val summary = RecentInteraction(
            sender,
            text_body,
            interaction_dt,
            contact_details?.avatar ?: "",
            contact_details?.contact_id.let {
                if (contact_details?.is_contact == true) it else null
            },
            contact_details?.family_name ?: "",
            contact_details?.given_name ?: "",
            contact_details?.preferred_name ?: "",
            channel_id,
            channel_type ?: ChannelType.PHONE,
            channel_value ?: "",
            toDetails(),
            contact_details?.unclassified_channel_id ?: "-1",
            false, BlockedStatus.UNBLOCKED
        )
        return summary
    }
}
