/*
 * Turns an interaction record read from JSON into an Interaction. toInteraction takes the channel
 * type and value from the caller, always sets the interaction type to NOTE, and uses "-1" as the
 * contact id when isContact is false. It also takes an author name from the first user in the JSON
 * list that textBody holds. equals and hashCode cover all eighteen stored fields, including
 * vendorName and the parsed type, neither of which is passed on to the Interaction.
 */
package app.ixletia

import app.chat.MessageStatus
import app.interaction.Direction
import app.interaction.Interaction
import app.interaction.InteractionType
import app.model.ChannelType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

class IxleTiaInteractionDto {

    @SerializedName("interaction_id")
    private lateinit var id: String

    @SerializedName("contact_id")
    private lateinit var contactId: String

    @SerializedName("is_contact")
    private var isContact: Boolean = false

    @SerializedName("channel_id")
    private lateinit var channelId: String

    @SerializedName("user_id")
    private var userId: String? = null

    @SerializedName("channel_type")
    private lateinit var channelType: ChannelType

    @SerializedName("channel_value")
    private lateinit var channelValue: String

    @SerializedName("interaction_type")
    private lateinit var type: InteractionType

    @SerializedName("text_body")
    private lateinit var textBody: String

    @SerializedName("interaction_from")
    private lateinit var from: String

    @SerializedName("interaction_to")
    private lateinit var to: String

    private lateinit var direction: Direction

    private lateinit var status: MessageStatus

    @SerializedName("interaction_dt")
    private lateinit var date: LocalDateTime

    @SerializedName("created_dt")
    private lateinit var createdDt: LocalDateTime

    @SerializedName("updated_dt")
    private lateinit var updatedDt: LocalDateTime

    @SerializedName("vendor_name")
    private var vendorName: String? = null

    /**
     * Read from the JSON key "msg_id" and passed to Interaction as its last argument. It stays 0
     * when the key is absent.
     */
    @SerializedName("msg_id")
    private var temporaryId: Long = 0L

    /**
     * The parameters channelType and channelValue shadow the fields of the same names, so the
     * Interaction gets the caller's values. The parsed channel fields affect only equals, hashCode
     * and toString.
     */
    fun toInteraction(channelType: ChannelType, channelValue: String): Interaction {

        var userName: String? = null

        // textBody is expected to hold a JSON list of IxleTiaContentsDto; any parse failure is
        // swallowed and userName stays null.
        try {
            val contents: List<IxleTiaContentsDto>? =
                Gson().fromJson(textBody, object : TypeToken<List<IxleTiaContentsDto>>() {}.type)
            // The ?. chain lets a null parse result through. An empty list makes get(0) throw
            // IndexOutOfBoundsException, which the catch below absorbs, leaving userName null.
            // Only the first entry's user is ever read.
            val user = contents?.get(0)?.user

            user?.let {

                // Same format as IxleTiaUserDto.fullName, for example "Ann" and "Lee" give "Ann
                // Lee".
                userName = "${user.givenName} ${user.lastName}"
            }

        } catch (error: Exception) {
        }

        // The arguments are positional and must match Interaction's constructor order. The stored
        // type is replaced by InteractionType.NOTE, and a non-contact record carries "-1" instead
        // of its contactId. For example, isContact false with contactId "42" yields "-1".
        return Interaction(
            id,
            if (isContact) contactId else "-1",
            channelId,
            channelType,
            channelValue,
            userId,
            InteractionType.NOTE,
            textBody,
            from,
            to,
            direction,
            status,
            date,
            createdDt,
            updatedDt,
            userName,
            temporaryId
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxleTiaInteractionDto) return false

        if (id != other.id) return false
        if (contactId != other.contactId) return false
        if (isContact != other.isContact) return false
        if (channelId != other.channelId) return false
        if (userId != other.userId) return false
        if (channelType != other.channelType) return false
        if (channelValue != other.channelValue) return false
        if (type != other.type) return false
        if (textBody != other.textBody) return false
        if (from != other.from) return false
        if (to != other.to) return false
        if (direction != other.direction) return false
        if (status != other.status) return false
        if (date != other.date) return false
        if (createdDt != other.createdDt) return false
        if (updatedDt != other.updatedDt) return false
        if (vendorName != other.vendorName) return false
        if (temporaryId != other.temporaryId) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the same fields that equals compares. isContact counts as 1 or 0, nulls count as
        // 0, and temporaryId goes through Long.hashCode.
        var result = id.hashCode()
        result = 31 * result + contactId.hashCode()
        result = 31 * result + (if (isContact) 1 else 0)
        result = 31 * result + channelId.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + channelType.hashCode()
        result = 31 * result + channelValue.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + textBody.hashCode()
        result = 31 * result + from.hashCode()
        result = 31 * result + to.hashCode()
        result = 31 * result + direction.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + createdDt.hashCode()
        result = 31 * result + updatedDt.hashCode()
        result = 31 * result + (vendorName?.hashCode() ?: 0)
        result = 31 * result + temporaryId.hashCode()
        return result
    }

    override fun toString(): String {
        return "IxleTiaInteractionDto(id=$id, contactId=$contactId, isContact=$isContact, channelId=$channelId, userId=$userId, channelType=$channelType, channelValue=$channelValue, type=$type, textBody=$textBody, from=$from, to=$to, direction=$direction, status=$status, date=$date, createdDt=$createdDt, updatedDt=$updatedDt, vendorName=$vendorName, temporaryId=$temporaryId)"
    }
}
