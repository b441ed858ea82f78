package app.registration

import com.google.gson.annotations.SerializedName

/**
 * Body of the sign-up call that skips the email OTP: email, password and invite code.
 */
data class SkipEmailOtpBody(
    val email: String,
    val password: String,
    @SerializedName("invite_code") val inviteCode: String,
)
