/*
 * Retrofit interface to list, send, resend and delete user invitations. Each call returns an
 * ApiResponse.
 */
package api

import app.channel.UserInvitation
import app.interaction.ApiResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface InvitationApi {

    @GET("invitations")
    suspend fun getInvitations(): ApiResponse<List<UserInvitation>>

    /**
     * Unlike reinviteUser, the result is typed Any, so no typed invitation comes back.
     */
    @POST("invite-user")
    suspend fun inviteUser(@Body inviteUserBody: InviteUserRequest): ApiResponse<Any>

    @POST("reinvite-user")
    suspend fun reinviteUser(@Body reInviteUserBody: ReinviteUserRequest): ApiResponse<UserInvitation>

    /**
     * Retrofit URL-encodes the Int id into the path, and the response is typed UserInvitation.
     */
    @DELETE("invitations/{invitation_id}")
    suspend fun deleteInvitation(@Path("invitation_id") invitationId: Int):
            ApiResponse<UserInvitation>

}
