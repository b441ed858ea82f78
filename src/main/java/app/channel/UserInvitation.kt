/*
 * Gson-mapped invitation pairing an invitation id with the invited username and role within a
 * tenant.
 */
package app.channel

import com.google.gson.annotations.SerializedName

data class UserInvitation(
    @SerializedName("invitation_id") var invitationId: Int,
    @SerializedName("tenant_id") private var tenantId: String,
    @SerializedName("user_role") var userRole: String,
    @SerializedName("username") var username: String,
)
