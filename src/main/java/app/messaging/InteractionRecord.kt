/*
 * Holds one interaction with its nested ContactDetails and converts it to the app's models.
 * toInteraction copies sixteen fields into an Interaction and fails on any null required one,
 * while toSummary reuses toInteraction and adds sender, creation time, channel data and contact
 * names into a RecentInteraction. No member writes the fields, so they stay null unless set by
 * reflection. equals, hashCode and toString each cover all 22 fields.
 */
package app.messaging

import app.chat.MessageStatus
import app.interaction.Direction
import app.interaction.Interaction
import app.interaction.InteractionType
import app.model.ChannelType
import chat.recent.RecentInteraction
import java.time.LocalDateTime

class InteractionRecord {
    /**
     * Only interaction_id has a public getter; the other fields are reachable only through the
     * conversion methods, toString and equality.
     */
    var interaction_id: String? = null
        private set

    private var yobi_contact_id: String? = null
    private var channel_id: String? = null
    private var channel_type: ChannelType? = null
    private var channel_value: String? = null
    private var yobi_tenant_id: String? = null
    private var interaction_type: InteractionType? = null
    private var text_body: String? = null
    private var interaction_from: String? = null
    private var interaction_to: String? = null
    private var direction: Direction? = null
    private var status: MessageStatus? = null
    private var interaction_dt: LocalDateTime? = null
    private var created_dt: LocalDateTime? = null
    private var updated_dt: LocalDateTime? = null
    private var vendor_name: String? = null
    private var external_interaction_id: String? = null
    /**
     * user_id and msg_id are untyped, so equality and hashing use whatever runtime type they hold.
     * Neither reaches Interaction or RecentInteraction.
     */
    private var user_id: Any? = null
    private var msg_id: Any? = null
    private var status_dt: LocalDateTime? = null
    private var sender: String? = null
    /**
     * contact_details must be non-null for toSummary; toInteraction ignores it.
     */
    private var contact_details: ContactDetails? = null

    /**
     * Arguments go by position, so their order must match Interaction's constructor. Each !!
     * throws NullPointerException when that field is null, and only yobi_contact_id,
     * yobi_tenant_id and sender may be missing. vendor_name, external_interaction_id, user_id,
     * msg_id, status_dt and contact_details are left out.
     */
    fun toInteraction(): Interaction {
        return Interaction(
            interaction_id!!,
            yobi_contact_id,
            channel_id!!,
            channel_type!!,
            channel_value!!,
            yobi_tenant_id,
            interaction_type!!,
            text_body!!,
            interaction_from!!,
            interaction_to!!,
            direction!!,
            status!!,
            interaction_dt!!,
            created_dt!!,
            updated_dt!!,
            sender
        )
    }

    fun toSummary(): RecentInteraction {
        // Keeps contact_id only for a known contact: a null contact_details and an is_contact of
        // false or null both yield null, since only true passes the check.
        val contactId =
            if (contact_details?.is_contact == true) contact_details?.contact_id else null
        // Calls toInteraction twice, once for textBody and once for the whole Interaction, so each
        // call builds a fresh object and repeats every null check. It also needs contact_details,
        // and when unclassified_channel_id is null it sends "-1".
        return RecentInteraction(
            sender,
            toInteraction().textBody,
            created_dt!!,
            contactId, contact_details!!.family_name,
            contact_details!!.given_name, contact_details!!.preferred_name,
            channel_id!!, channel_type!!,
            channel_value!!,
            toInteraction(),
            contact_details!!.unclassified_channel_id ?: "-1"
        )
    }

    /**
     * Lists all 22 fields under the label BulkMessageResult, with nulls shown as "null".
     */
    override fun toString(): String {
        return "BulkMessageResult(channel_id=$channel_id, channel_type=$channel_type, channel_value=$channel_value" +
            ", contact_details=$contact_details, created_dt=$created_dt, direction=$direction" +
            ", external_interaction_id=$external_interaction_id" +
            ", interaction_dt=$interaction_dt, interaction_from=$interaction_from, interaction_id=$interaction_id" +
            ", interaction_to=$interaction_to, interaction_type=$interaction_type" +
            ", msg_id=$msg_id, status=$status, status_dt=$status_dt" +
            ", text_body=$text_body, updated_dt=$updated_dt, user_id=$user_id" +
            ", vendor_name=$vendor_name, yobi_contact_id=$yobi_contact_id, yobi_tenant_id=$yobi_tenant_id" +
            ", sender=$sender)"
    }

    /**
     * Compares all 22 fields with ==, so nulls are allowed and contact_details is compared through
     * ContactDetails.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InteractionRecord) return false

        if (channel_id != other.channel_id) return false
        if (channel_type != other.channel_type) return false
        if (channel_value != other.channel_value) return false
        if (contact_details != other.contact_details) return false
        if (created_dt != other.created_dt) return false
        if (direction != other.direction) return false
        if (external_interaction_id != other.external_interaction_id) return false
        if (interaction_dt != other.interaction_dt) return false
        if (interaction_from != other.interaction_from) return false
        if (interaction_id != other.interaction_id) return false
        if (interaction_to != other.interaction_to) return false
        if (interaction_type != other.interaction_type) return false
        if (msg_id != other.msg_id) return false
        if (status != other.status) return false
        if (status_dt != other.status_dt) return false
        if (text_body != other.text_body) return false
        if (updated_dt != other.updated_dt) return false
        if (user_id != other.user_id) return false
        if (vendor_name != other.vendor_name) return false
        if (yobi_contact_id != other.yobi_contact_id) return false
        if (yobi_tenant_id != other.yobi_tenant_id) return false
        if (sender != other.sender) return false

        return true
    }

    /**
     * A null field contributes 0, so a record read from JSON with any key missing can still be
     * hashed, for example as a HashSet element, matching equals, which accepts nulls.
     */
    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding. For example, with only channel_id set to a
        // string whose hash is h, the result is h times 31^21, wrapping on Int overflow.
        var result = channel_id?.hashCode() ?: 0
        result = 31 * result + (channel_type?.hashCode() ?: 0)
        result = 31 * result + (channel_value?.hashCode() ?: 0)
        result = 31 * result + (contact_details?.hashCode() ?: 0)
        result = 31 * result + (created_dt?.hashCode() ?: 0)
        result = 31 * result + (direction?.hashCode() ?: 0)
        result = 31 * result + (external_interaction_id?.hashCode() ?: 0)
        result = 31 * result + (interaction_dt?.hashCode() ?: 0)
        result = 31 * result + (interaction_from?.hashCode() ?: 0)
        result = 31 * result + (interaction_id?.hashCode() ?: 0)
        result = 31 * result + (interaction_to?.hashCode() ?: 0)
        result = 31 * result + (interaction_type?.hashCode() ?: 0)
        result = 31 * result + (msg_id?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (status_dt?.hashCode() ?: 0)
        result = 31 * result + (text_body?.hashCode() ?: 0)
        result = 31 * result + (updated_dt?.hashCode() ?: 0)
        result = 31 * result + (user_id?.hashCode() ?: 0)
        result = 31 * result + (vendor_name?.hashCode() ?: 0)
        result = 31 * result + (yobi_contact_id?.hashCode() ?: 0)
        result = 31 * result + (yobi_tenant_id?.hashCode() ?: 0)
        result = 31 * result + (sender?.hashCode() ?: 0)
        return result
    }
}
