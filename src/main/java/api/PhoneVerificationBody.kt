/*
 * The private primary constructor forces callers through the one-argument form, which always sets
 * channel_type to phone.
 */
package api

import com.google.gson.annotations.SerializedName

data class PhoneVerificationBody private constructor(
    @SerializedName("channel_type") val channelType: String,
    @SerializedName("channel_value") val channel_value: String,
) {
    constructor(channel_value: String) : this("phone", channel_value)
}
