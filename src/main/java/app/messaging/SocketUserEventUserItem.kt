package app.messaging

import com.google.gson.annotations.SerializedName

/**
 * given_name is the first name and family_name the last name, as in the other user payloads.
 */
data class SocketUserEventUserItem(
    private val id: Int,
    val username: String,
    @SerializedName("given_name")
    val firstname: String,
    @SerializedName("family_name")
    val lastname: String
)
