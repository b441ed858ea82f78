/*
 * Adds a custom message to a channel by multipart upload, and deletes one through a JSON body.
 */
package api

import app.interaction.ApiResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface CustomMessageWebhookApi {
    /**
     * Sends the file part, a channel_id part and a second attachment part in one request.
     */
    @Multipart
    @POST("webhooks/twilio/add-custom-message")
    suspend fun addCustomMessage(
        @Part file: MultipartBody.Part,
        @Part("channel_id") channelId: String,
        @Part attachment: MultipartBody.Part,
    ): ApiResponse<UpdateVoicemailOrGreetingResponse>

    @POST("webhooks/twilio/delete-custom-message")
    suspend fun deleteCustomMessage(@Body customMessageId: DeleteCustomMessageBody): ApiResponse<Any>
}
