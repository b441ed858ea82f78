/*
 * Gson shape of one channel permission row, built by InternalChannelAccessPermission.toDto, which
 * leaves the channel name out.
 */
package app.channel

import com.google.gson.annotations.SerializedName

data class InternalChannelAccessPermissionDTO(
    @SerializedName("channel_id") private val channelId: String,
    @SerializedName("channel_name") private val channelValue: String,
    @SerializedName("channel_type") private val channelType: String,
    @SerializedName("send") private val sendAccess: Boolean,
    @SerializedName("access") private val receiveAccess: Boolean,
)
