/*
 * Retrofit endpoints for scheduled messages that list new ones with counts, list them by channel
 * or by contact, and create, update and cancel them. Create and update take nullable bodies and
 * return a nullable ScheduledMessageDto.
 */
package api

import app.interaction.ApiResponse
import app.messaging.ScheduledMessagesByWithCountAndContactResponse
import app.messaging.ScheduledMessagesByWithCountResponse
import app.schedule.ScheduledMessageDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ScheduledMessageApi {

    @GET("messages/schedule/new")
    suspend fun getNewScheduledMessage(): ApiResponse<ScheduledMessagesByWithCountResponse>

    @GET("messages/schedule/{channel_id}")
    suspend fun getScheduledMessagesForChannel(@Path("channel_id") channelId: String?): ApiResponse<ScheduledMessagesByWithCountAndContactResponse?>

    @GET("messages/schedule/contact/{contact_id}")
    suspend fun getScheduledMessageForContact(@Path("contact_id") contactId: String?): ApiResponse<ScheduledMessagesByWithCountAndContactResponse>

    @POST("messages/schedule")
    suspend fun createScheduledMessage(@Body scheduledMessage: ScheduleMessageRequest?): ApiResponse<ScheduledMessageDto?>

    /**
     * Retrofit's DELETE annotation allows no body, so the generic HTTP annotation with hasBody set
     * sends the ids to cancel in the request.
     */
    @HTTP(path = "messages/schedule", method = "DELETE", hasBody = true)
    suspend fun deleteScheduledMessages(@Body scheduledMessagesIds: CancelScheduledMessageRequest): ApiResponse<Any?>

    @PUT("messages/schedule")
    suspend fun updateScheduledMessage(@Body updateScheduledMessage: UpdateScheduledMessageRequest?): ApiResponse<ScheduledMessageDto?>
}
