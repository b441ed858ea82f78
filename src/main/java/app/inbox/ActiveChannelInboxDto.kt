package app.inbox

import com.selderia.mobile.utils.formatPhoneNumber
import app.model.ChannelType
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.LocaleList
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
     * lastUsedDt and updatedDt are dropped, and a null unreadCount becomes 0. displayText depends
     * on whether the raw type string equals ChannelType.PHONE.value exactly.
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
            formatPhoneNumber(channelValue, "US")
        } else {
            // Non-phone channels show the type string itself with its first character capitalized
            // for the current locale, so "abc" becomes "Abc"; channelValue is not used here.
            channelType.capitalize(LocaleList.current)
        },
        unreadCount = unreadCount ?: 0
    )
}
