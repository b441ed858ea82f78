package app.model2

import com.google.gson.annotations.SerializedName

/**
 * The user who scheduled or sent a message, as embedded in message payloads ("user_data").
 */
data class MessageSender(
    @SerializedName("user_id") val userId: String,
    @SerializedName("given_name") val givenName: String?,
    @SerializedName("family_name") val familyName: String?,
    val avatar: String?,
)
