/*
 * One POST that sends a ReformulateBody and receives a ReformulatedMessage inside the ApiResponse
 * wrapper.
 */
package api

import app.interaction.ApiResponse
import app.message.body.ReformulateBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ReformulateApi {
    @POST("reformulate_message")
    suspend fun reformulateMessage(
        @Body reformulateBody: ReformulateBody,
    ): ApiResponse<ReformulatedMessage>
}
