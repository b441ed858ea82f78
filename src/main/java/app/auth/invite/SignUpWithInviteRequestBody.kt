package app.auth.invite

import com.google.gson.annotations.SerializedName

/**
 * Request body for signing up with an invite code and a password.
 */
data class SignUpWithInviteRequestBody private constructor(
    @SerializedName("channel_value") private val channelValue: String,
    @SerializedName("channel_type") private val channelType: String,
    @SerializedName("password") private val password: String,
    @SerializedName("invite_code") private val inviteCode: String,
) {
    // The channel type is always "email".
    constructor(channelValue: String, password: String, inviteCode: String) :
        this(channelValue, "email", password, inviteCode)
}
