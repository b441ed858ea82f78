/*
 * Retrofit endpoints for internal communication rooms that create and update a room, change its
 * participants, upload an avatar, list participants and remove one. Room ids go in the path, so
 * each room-scoped call needs a non-null roomId, or Retrofit throws before sending.
 */
package api

import app.chat.RoomsResult
import app.room.RoomParticipantsResult
import app.room.UploadAvatarResult
import app.interaction.ApiResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface InternalCommRoomApi {

    @POST("internal-comm/rooms")
    suspend fun createRoom(@Body createRoomRequest: CreateRoomRequest): ApiResponse<RoomsResult>

    @PUT("internal-comm/rooms/{room_id}")
    suspend fun updateRoom(
        @Body updateRoomRequest: UpdateRoomRequest,
        @Path("room_id") roomId: String?
    ): ApiResponse<RoomsResult>

    @PUT("internal-comm/rooms/{room_id}/participant")
    suspend fun updateRoomParticipant(
        @Body roomParticipantRequest: AddParticipantsRequest,
        @Path("room_id") roomId: String?
    ): ApiResponse<List<Any?>>

    /**
     * Multipart upload; a null imageFile part is left out of the request, so the call can still be
     * sent with no image.
     */
    @Multipart
    @POST("internal-comm/rooms/update_avatar/{room_id}")
    suspend fun updateRoomAvatar(
        @Part imageFile: MultipartBody.Part?,
        @Path("room_id") roomId: String?
    ): ApiResponse<UploadAvatarResult>

    @GET("internal-comm/rooms/{room_id}/participants")
    suspend fun getRoomParticipants(@Path("room_id") roomId: String?): ApiResponse<RoomParticipantsResult>

    /**
     * Both ids are path segments, so Retrofit rejects the call if either one is null.
     */
    @DELETE("internal-comm/rooms/{room_id}/participant/{participant_id}")
    suspend fun removeRoomParticipant(
        @Path("room_id") roomId: String?,
        @Path("participant_id") participantId: String?
    ): ApiResponse<Any?>

}
