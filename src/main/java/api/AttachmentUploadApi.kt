/*
 * Retrofit calls that upload files as multipart form data, where each list element becomes one
 * part, returning either Attachment records or plain strings.
 */
package api

import app.interaction.ApiResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import app.activity.Attachment

interface AttachmentUploadApi {
    @Multipart
    @POST("attachment/upload")
    suspend fun uploadAttachment(
        @Part files: (List<MultipartBody.Part>),
    ): ApiResponse<List<Attachment>>

    @Multipart
    @POST("media/upload_image/image")
    suspend fun uploadImage(
        @Part images: List<MultipartBody.Part>,
    ): ApiResponse<List<String>>
}
