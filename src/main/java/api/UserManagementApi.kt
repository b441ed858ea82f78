/*
 * Retrofit interface for managing users: create, update, delete and list them, and send an
 * invitation by email or SMS.
 */
package api

import app.interaction.ApiResponse
import app.interaction.InvitedUserResult
import app.model2.User
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path

interface UserManagementApi {

    @POST("users")
    suspend fun createUser(@Body userInfoBody: UserInfoBody): ApiResponse<InvitedUserResult>

    /**
     * The email and SMS calls share the UserInvite body and return bare Any, unlike the
     * ApiResponse-wrapped calls here.
     */
    @POST("send-invitation-email")
    suspend fun sendInvitationEmail(@Body body: UserInvite): Any

    /**
     * userId fills the {id} path segment, the same segment deleteUser uses.
     */
    @PUT("users/{id}")
    suspend fun updateUser(
        @Path("id") userId: String,
        @Body updateUserBody: UpdateUserBody
    ): ApiResponse<Any>

    @POST("send-invitation-sms")
    suspend fun sendInvitationSms(@Body body: UserInvite): Any

    @DELETE("users/{id}")
    suspend fun deleteUser(@Path("id") userId: String): ApiResponse<String>

    @GET("users-v2")
    suspend fun getUsersV2(): ApiResponse<List<User>>

}
