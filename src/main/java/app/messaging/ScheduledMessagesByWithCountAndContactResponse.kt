/*
 * Gson-mapped response holding a count and a list of scheduled messages, together with the
 * contact's details.
 */
package app.messaging

import com.google.gson.annotations.SerializedName
import app.schedule.ScheduledMessageDto

data class ScheduledMessagesByWithCountAndContactResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("messages")
    val scheduledMessages: List<ScheduledMessageDto>,
    @SerializedName("contact_details")
    private val contactDetails: ContactDetails
)
