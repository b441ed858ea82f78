/*
 * Retrofit calls for team chat: paged message history for a direct thread or a room, recent
 * conversations filtered by a type string, the unread count, teammates, the room list, sending a
 * message and updating an interaction's status. Every call returns the ApiResponse wrapper, and
 * paging goes out as page and page_size query parameters.
 */
package api

import app.chat.TeamChatRecentInteractionResponse
import app.chat.RoomsResult
import app.chat.TeamChatSendMessageResult
import app.chat.TeamChatInteractionResponse
import app.chat.TeamChatUserResult
import app.interaction.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface InternalCommApi {

    /**
     * A direct thread is addressed by a user id, while room history below is addressed by a room
     * id.
     */
    @GET("internal-comm/thread/{userId}")
    suspend fun getThreadMessages(
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): ApiResponse<List<TeamChatInteractionResponse>>

    @GET("internal-comm/rooms/{roomId}/messages")
    suspend fun getRoomMessages(
        @Path("roomId") roomId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): ApiResponse<List<TeamChatInteractionResponse>>

    @GET("teammates")
    suspend fun getTeammates(): ApiResponse<List<TeamChatUserResult>>

    @GET("internal-comm/recent/unread-count")
    suspend fun getUnreadCount(): ApiResponse<Int>

    @GET("internal-comm/recent")
    suspend fun getRecentInteractions(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("type") type: String
    ): ApiResponse<List<TeamChatRecentInteractionResponse>>

    @POST("internal-comm")
    suspend fun createInternalComm(
        @Body request: MessageRequest
    ): ApiResponse<TeamChatSendMessageResult>

    @GET("internal-comm/rooms")
    suspend fun getRooms(): ApiResponse<List<RoomsResult>>

    /**
     * The Kotlin parameter is named id, but it fills the interactionId placeholder; the new status
     * travels in the body.
     */
    @PUT("internal-comm/{interactionId}/status")
    suspend fun updateInteractionStatus(
        @Path("interactionId") id: String,
        @Body body: InteractionStatusRequest
    ): ApiResponse<Any>
}
