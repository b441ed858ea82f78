package api

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT internal-channels/{id}: the number calls are forwarded to, the channel's name and
 * whether calls are recorded.
 */
data class UpdateInternalChannelBody(
    @SerializedName("forward_to") val forward: String,
    @SerializedName("channel_name") val channelName: String,
    val record: Boolean,
)
