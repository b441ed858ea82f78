package app.registration

import com.google.gson.annotations.SerializedName

/**
 * Body of POST create-user: the invited user's details plus the invitation token.
 */
data class CreateUserBody(
    val email: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    val password: String,
    val token: String,
)
