package repositories

import app.channel.InternalChannelAccessPermissionDTO
import app.channel.UserInvitation
import com.selderia.mobile.data.network.Result

/**
 * The invitation repository (implemented by InviteUserRepository): invite a user by email with
 * channel access, and list, resend or delete the tenant's invitations.
 */
interface MessageApi {
    suspend fun inviteUser(
        email: String,
        role: String,
        channels: List<InternalChannelAccessPermissionDTO>
    ): Result<Any>

    suspend fun resendInvitation(invitationId: Int): Result<UserInvitation>

    suspend fun deleteInvitation(invitationId: Int): Result<UserInvitation>

    suspend fun getInvitations(): Result<List<UserInvitation>>
}
