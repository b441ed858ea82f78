/*
 * Gson-mapped user record, with family and given names read from snake_case keys and an optional
 * avatar.
 */
package app.chat

import com.google.gson.annotations.SerializedName

data class TeamChatNotificationUser(
    val id: String,
    val username: String,
    @SerializedName("family_name")
    val familyName: String,
    @SerializedName("given_name")
    val givenName: String,
    val avatar: String?
)
