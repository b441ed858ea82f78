/*
 * Retrofit interface with one suspend GET on inboxes, whose result comes wrapped in ApiResponse.
 */
package api

import app.messaging.ActiveInboxesResult
import app.interaction.ApiResponse
import retrofit2.http.GET

interface InboxApi {

    @GET("inboxes")
    suspend fun getInboxes(): ApiResponse<ActiveInboxesResult>

}
