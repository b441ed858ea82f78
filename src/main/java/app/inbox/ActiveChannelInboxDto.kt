package app.inbox

import app.core2.PaddingModifiers
import app.model.ChannelType
import A0.v_2
import H0.e_2
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

public data class ActiveChannelInboxDto(

    @field:SerializedName("channel_id")
    var channelId: String,

    @field:SerializedName("channel_name")
    var channelName: String,

    @field:SerializedName("channel_type")
    var channelType: String,

    @field:SerializedName("channel_value")
    var channelValue: String,

    @field:SerializedName("created_dt")
    var createdDt: LocalDateTime,

    @field:SerializedName("last_used_dt")
    var lastUsedDt: LocalDateTime,

    @field:SerializedName("tenant_id")
    var tenantId: String,

    @field:SerializedName("updated_dt")
    var updatedDt: LocalDateTime,

    @field:SerializedName("unread_count")
    var unreadCount: Int? = null,
) {
    /**
     * Maps the wire form to the domain model. lastUsedDt and updatedDt are dropped, and an absent
     * unread_count becomes 0, so the domain count is never null.
     */
    fun toDomain(): ActiveChannelInbox = ActiveChannelInbox(
        channelId = channelId,
        channelName = channelName,
        channelType = ChannelType.fromValue(channelType),
        channelValue = channelValue,
        createdDt = createdDt,
        tenantId = tenantId,
        displayText = if (channelType == ChannelType.PHONE.value) {
            // phone numbers are always formatted for the "US" region
            PaddingModifiers.formatPhoneNumber(channelValue, "US")
        } else {
            // Any channel type other than the phone value takes this branch; channelValue is not
            // used for its display text.
            val holder = e_2.a
            val entries = holder.a().u
            v_2.a(channelType, if (entries.isEmpty()) holder.a().u[0] else entries[0])
        },
        unreadCount = unreadCount ?: 0
    )
}
