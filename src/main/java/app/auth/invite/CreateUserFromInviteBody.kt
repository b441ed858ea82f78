package app.auth.invite

import com.google.gson.annotations.SerializedName

/**
 * Request body for creating a user from an invite.
 */
data class CreateUserFromInviteBody(
    @SerializedName("email") private val email: String,
    @SerializedName("firstname") private val firstname: String,
    @SerializedName("lastname") private val lastname: String,
    @SerializedName("password") private val password: String,
    @SerializedName("token") private val token: String,
)
