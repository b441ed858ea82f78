/*
 * Retrofit calls that send messages over SMS, Facebook, Instagram, WhatsApp, Twitter, the chat
 * widget and a tenant message endpoint. The file also holds typing, status, bulk and deletion
 * calls on interactions. JSON calls take a body object. The media calls use multipart instead,
 * pairing a list of file parts with a PartMap of text fields. Replies mostly use
 * ApiResponse<MessageResult>. sendYobiMessage and deleteInteractionSoft return unwrapped types, so
 * error and data handling differ for them.
 */
package api

import app.interaction.ApiResponse
import app.interaction.Interaction
import app.message.body.BulkMessageBody
import app.message.body.BulkMessageByTagBody
import app.message.body.ChatWidgetMessageBody
import app.message.body.MessageBody
import app.message.body.UserIsTypingBody
import app.message.body.WhatsAppMessageBody
import app.messaging.InteractionRecord
import app.messaging.MessageResult
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface MessageSendApi {
    @POST("messages/sms")
    suspend fun sendSms(
        @Body body: MessageBody,
    ): ApiResponse<MessageResult>

    /**
     * The Facebook and Instagram text sends share MessengerMessageBody and differ only in path.
     */
    @POST("messages/fb/send")
    suspend fun sendFacebookMessage(
        @Body body: MessengerMessageBody,
    ): ApiResponse<MessageResult>

    @POST("chatWidget/send")
    suspend fun sendChatWidgetMessage(
        @Body body: ChatWidgetMessageBody,
    ): ApiResponse<MessageResult>

    /**
     * Returns MessageResult directly, with no ApiResponse wrapper around it.
     */
    @POST("messages/yobi/send")
    suspend fun sendYobiMessage(
        @Body body: TenantMessageBody,
    ): MessageResult

    @POST("messages/whatsapp/send")
    suspend fun sendWhatsappMessage(
        @Body body: WhatsAppMessageBody,
    ): ApiResponse<MessageResult>

    @POST("messages/instagram/send")
    suspend fun sendInstagramMessage(
        @Body body: MessengerMessageBody,
    ): ApiResponse<MessageResult>

    @POST("twitter/send_message")
    suspend fun sendTwitterMessage(
        @Body body: ChatMessageBody,
    ): ApiResponse<MessageResult>

    @POST("messages/fb/send/media")
    @Multipart
    suspend fun sendFacebookMedia(
        @Part file: List<MultipartBody.Part>,
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
    ): ApiResponse<MessageResult>

    @PUT("messages/typing")
    suspend fun sendTypingIndicator(
        @Body body: UserIsTypingBody,
    ): ApiResponse<String>

    /**
     * Sender and recipient numbers travel in the query string, while the images and extra fields
     * go in the multipart body.
     */
    @POST("media/send_sms/image")
    @Multipart
    suspend fun sendSmsImage(
        @Query("from_number") fromNumber: String,
        @Query("to_number") toNumber: String,
        @Part file: List<MultipartBody.Part>,
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
    ): ApiResponse<MessageResult>

    @POST("messages/insta/send/media")
    @Multipart
    suspend fun sendInstagramMedia(
        @Part file: List<MultipartBody.Part>,
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
    ): ApiResponse<MessageResult>

    /**
     * A PATCH sending a status object for the interaction named in the query; the reply lists
     * interactions.
     */
    @PATCH("interactions/status")
    suspend fun updateInteractionStatus(
        @Query("interaction_id") interactionId: String,
        @Body status: MessageStatus,
    ): ApiResponse<List<Interaction>>

    @POST("messages/Bulk_sms")
    suspend fun sendBulkSms(
        @Body bulkSmsChannelValues: BulkMessageBody,
    ): ApiResponse<List<InteractionRecord>>

    /**
     * Sends the message to every contact holding one of the tags; the answer lists the messages sent.
     */
    @POST("messages/by-tag")
    suspend fun findMessagesByTag(
        @Body bulkMessageByTagBody: BulkMessageByTagBody,
    ): ApiResponse<List<InteractionRecord>>

    /**
     * The soft delete's reply is declared Any, so Gson yields an untyped structure that the caller
     * must inspect itself.
     */
    @DELETE("interaction/{interaction_id}/soft")
    suspend fun deleteInteractionSoft(
        @Path("interaction_id") interactionId: String,
    ): Any

    @DELETE("interaction/{interaction_id}/media")
    suspend fun deleteInteractionMedia(
        @Path("interaction_id") interactionId: String,
    ): ApiResponse<Any>
}
