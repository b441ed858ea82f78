/*
 * Retrofit call that fetches the ContactAttribute list stored for one unclassified channel,
 * wrapped in ApiResponse.
 */
package api

import app.interaction.ApiResponse
import contact.customfield.ContactAttribute
import retrofit2.http.GET
import retrofit2.http.Path

interface CustomAttributeApi {
    @GET("unclassified-channels/{unclassified_channel_id}/custom")
    suspend fun getCustomAttributes(@Path("unclassified_channel_id") unclassifiedChannelId: String): ApiResponse<List<ContactAttribute>>
}
