/*
 * Socket event giving a user's id, connection state and optional, nullable user details.
 */
package app.messaging

import com.google.gson.annotations.SerializedName

data class SocketUserEvent(
    @SerializedName("user_id")
    val userId: String,
    val isConnected: Boolean,
    val user: SocketUserEventUserItem?
)
