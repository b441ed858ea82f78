package api

import app.channel.InternalChannelAccessPermissionDTO
import com.google.gson.annotations.SerializedName

/**
 * Body of POST invite-user: who is invited, with which role, and the channels they may use.
 */
data class InviteUserRequest(
    val email: String,
    val role: String,
    @SerializedName("channel_access_permission") val channelAccessPermissionDTO: List<InternalChannelAccessPermissionDTO>,
)
