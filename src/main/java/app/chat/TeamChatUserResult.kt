/*
 * Holds a chat user record as Gson reads it, and TeammateMapper turns it into a Teammate.
 */
package app.chat

import com.google.gson.annotations.SerializedName

/**
 * The user_id property is matched by its own name. The keys family_name, given_name and active
 * fill lastname, firstname and isConnected. The fields botType and avatar may be null.
 */
data class TeamChatUserResult(
    val user_id: String,
    val username: String,
    @SerializedName("family_name")
    val lastname: String,
    @SerializedName("given_name")
    val firstname: String,
    @SerializedName("active")
    val isConnected: Boolean,
    @SerializedName("is_bot")
    val isBot: Boolean,
    @SerializedName("bot_type")
    val botType: String?,
    val avatar: String?,
)
