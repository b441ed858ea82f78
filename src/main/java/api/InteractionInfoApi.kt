/*
 * Retrofit interface that POSTs an InteractionClassificationRequest to get_interaction_info and
 * gets a ClassificationResponse inside ApiResponse.
 */
package api

import app.interaction.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface InteractionInfoApi {

    @POST("get_interaction_info")
    suspend fun getInteractionInfo(@Body request: InteractionClassificationRequest):
            ApiResponse<ClassificationResponse>

}
