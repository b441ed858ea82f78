package repositories

import app.channel.UserInvitation
import com.selderia.mobile.data.network.Result

/**
 * sendMessage returns nothing; the invitation calls wrap their answers in Result.
 */
interface MessageApi {
    suspend fun sendMessage(
        message: String,
        channel: String,
        attachments: ArrayList<String>
    )

    suspend fun getInvitation(invitationId: Int): Result<UserInvitation>

    suspend fun getInvitationDetails(invitationId: Int): Result<UserInvitation>

    suspend fun getInvitations(): Result<List<UserInvitation>>
}
