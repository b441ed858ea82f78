/*
 * Request body that sends one channel value under the channel_value key.
 */
package api

import com.google.gson.annotations.SerializedName

data class ChannelValueBody(
    @SerializedName("channel_value")
    private val channelValue: String
)
