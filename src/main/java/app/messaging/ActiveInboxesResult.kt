/*
 * Carries a reply with a total unread count and a list of inbox DTOs. The setters are private, so
 * Gson fills both fields by reflection under the SerializedName keys, and equals, hashCode and
 * toString cover both fields.
 */
package app.messaging

import app.inbox.ActiveChannelInboxDto
import com.google.gson.annotations.SerializedName

class ActiveInboxesResult {

    @SerializedName("total_unread_count")
    var totalUnreadCount: Int = 0
        private set

    @SerializedName("inboxes")
    var inboxes: List<ActiveChannelInboxDto>? = null
        private set

    override fun toString(): String {
        return "ActiveInboxesResult(totalUnreadCount=$totalUnreadCount, inboxes=$inboxes)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveInboxesResult) return false

        if (totalUnreadCount != other.totalUnreadCount) return false
        if (inboxes != other.inboxes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalUnreadCount
        // inboxes!! throws when inboxes is null, so hashing needs the inboxes key to have been
        // present.
        result = 31 * result + inboxes!!.hashCode()
        return result
    }
}
