/*
 * Two paged Retrofit reads of interaction history, one for a contact and one for a communication
 * channel. Both send page and pageSize as camelCase query names, unlike the page_size that
 * InternalCommApi uses.
 */
package api

import app.interaction.ApiResponse
import app.interaction.Interaction
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface InteractionApi {
    @GET("contacts/{contactId}/interactions-v2")
    suspend fun getContactInteractions(
        @Path("contactId") contactId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<List<Interaction>>

    @GET("comm_channels/{channelId}/interactions")
    suspend fun getChannelInteractions(
        @Path("channelId") channelId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<List<Interaction>>
}
