/*
 * Retrofit endpoints for call transfer that hold, merge, dial a participant and hang up, each
 * posting one request body.
 */
package api

import retrofit2.http.Body
import retrofit2.http.POST

interface CallTransferApi {

    @POST("webhooks/call/transfer/hold")
    suspend fun holdCall(@Body callHoldBody: CallHoldBody): Any

    @POST("webhooks/call/transfer/merge")
    suspend fun mergeCall(@Body callSidBody: CallSidBody): Any

    @POST("webhooks/call/transfer/make_call")
    suspend fun makeCall(@Body callParticipantBody: CallParticipantBody): Any

    /**
     * Declares no return type, unlike the three calls above, which return Any.
     */
    @POST("webhooks/call/transfer/hangup")
    suspend fun hangupCall(@Body hangUpUserBody: HangUpUserBody)

}
