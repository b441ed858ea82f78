/*
 * Retrofit endpoint that reads the current billing subscription as a SocketEvent.
 */
package api

import app.interaction.ApiResponse
import billing.SocketEvent
import retrofit2.http.GET

interface BillingApi {

    @GET("billing/subscription")
    suspend fun getBillingSubscription(): ApiResponse<SocketEvent>

}
