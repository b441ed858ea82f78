/*
 * Retrofit interface for user and profile data: channels, business name, profile, avatar,
 * do-not-disturb and password.
 */
package api

import app.interaction.ApiResponse
import app.model.UserChannel
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface UserApi {

    @GET("internal-channels")
    suspend fun getUserChannels(): ApiResponse<List<UserChannel>>

    /**
     * Business name changes go by PUT to registration/tenant, and the result is typed Any.
     */
    @PUT("registration/tenant")
    suspend fun updateBusinessName(
        @Body body: BusinessBody
    ): ApiResponse<Any>

    @POST("user-profile")
    suspend fun createUserProfile(
        @Body body: UpdateProfileBody
    ): ApiResponse<MyProfileUpdateResponse>

    @GET("users/me")
    suspend fun getCurrentUser(): ApiResponse<MyProfileResponse>

    @Multipart
    @POST("user/update_avatar")
    suspend fun updateAvatar(
        @Query("user_id") user_id: String,
        @Part part: MultipartBody.Part
    ): ApiResponse<UpdateAvatarResponse>

    /**
     * Declared to return bare Any, so ApiResponse unpacking doesn't apply to this call.
     */
    @DELETE("user/delete_avatar")
    suspend fun deleteAvatar(
        @Query("user_id") user_id: String
    ): Any

    @POST("user/update/do_not_disturb")
    suspend fun updateDoNotDisturb(
        @Body body: ChangeDoNotDisturbBody
    ): ApiResponse<Any>

    @PUT("users/password")
    suspend fun updatePassword(@Body body: ChangePasswordBody): ApiResponse<Any>
}
