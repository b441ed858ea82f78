package api

import com.google.gson.annotations.SerializedName

/**
 * Body of POST reinvite-user: the invitation sent again.
 */
data class ReinviteUserRequest(
    @SerializedName("invitation_id") val invitationId: Int,
)
