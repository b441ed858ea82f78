/*
 * Wraps room network operations in Result values and mirrors some of them into the local room
 * table. Each public method runs its InternalCommRoomApi call inside safeApiCall and converts it
 * with toResult. Create, update, participant listing and avatar upload then pass that result to
 * handleAsyncAndReturnNewResource, giving it one lambda for success and one for errors. Update and
 * avatar upload write to teamChatRoomDao on success, while adding and removing participants return
 * the call's result with no local write. cacheRoom converts a RoomsResult into a RoomEntity and
 * stores it.
 */
package com.selderia.mobile.data.repositories

import android.net.Uri
import api.AddParticipantsRequest
import api.InternalCommRoomApi
import api.UpdateRoomRequest
import app.chat.RoomsResult
import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.utils.FileUtils
import com.selderia.mobile.utils.MultipartFactory
import app.chat.model.RoomEntity
import repositories.ProfileImageApi
import app.room.RoomChatParticipant

class RoomRepository(
    private val roomsApi: InternalCommRoomApi,
    private val database: DataBase,
    private val fileUtils: FileUtils
) : BaseRepository(),
    ProfileImageApi {
    // Stores the updated room in the local database and returns it as the result
    internal suspend fun cacheRoom(newResult: Result.Success<RoomsResult>): Result<RoomEntity> {
        val newRoomEntity = newResult.value.toRoomEntity()
        // The entity returned is the same object just written, so callers see exactly the cached
        // values.
        database.teamChatRoomDao().updateTeamChatRoom(newRoomEntity)
        return Result.Success(newRoomEntity)
    }

    override suspend fun createRoom(
        roomName: String,
        isPrivate: Boolean,
        addParticipants: List<String>
    ): Result<RoomEntity> {
        val newResult =
            toResult(safeApiCall {
                roomsApi.createRoomAction(roomName, isPrivate, addParticipants)
            })
        // The new room is cached only when the request succeeds.
        return newResult.handleAsyncAndReturnNewResource(
            asyncFunction = { CreateRoomCoroutine(this)(it) },
            defaultErrorCreator = { CreateRoomFailureCoroutine()(it) }
        )
    }

    override suspend fun updateRoom(
        roomId: String,
        roomName: String,
        isPrivate: Boolean
    ): Result<RoomEntity> {
        val newResult =
            toResult(safeApiCall {
                    roomsApi.updateRoom(UpdateRoomRequest(name = roomName, isPrivate = isPrivate), roomId)
                })
        // Errors pass through unchanged through the identity lambda, unlike createRoom, which maps
        // them through CreateRoomFailureCoroutine.
        return newResult.handleAsyncAndReturnNewResource(
            asyncFunction = { cacheRoom(it) },
            defaultErrorCreator = { it }
        )
    }

    override suspend fun addParticipants(
        roomId: String,
        participants: List<String>
    ): Result<Any> {
        // The API result is returned as is, and the local room table is not touched.
        return toResult(safeApiCall {
                roomsApi.updateRoomParticipant(AddParticipantsRequest(participants), roomId)
            })
    }

    override suspend fun getParticipants(roomId: String): Result<List<RoomChatParticipant>> {
        val newResult =
            toResult(safeApiCall {
                roomsApi.getRoomParticipants(roomId)
            })
        // On success the response is reduced to its participant list, and nothing is cached.
        return newResult.handleAsyncAndReturnNewResource(
            asyncFunction = { roomParticipantsResult -> Result.Success(roomParticipantsResult.value.getParticipants()) },
            defaultErrorCreator = { it },
        )
    }

    override suspend fun removeParticipant(
        roomId: String,
        participant: String
    ): Result<Any> {
        // The cast widens the result to Result<Any> to match the declared return type.
        return toResult(safeApiCall {
                roomsApi.removeRoomParticipant(roomId, participant)
            }) as Result<Any>
    }

    override suspend fun uploadAvatar(
        roomId: String,
        imageUri: Uri,
    ): Result<RoomEntity> {
        // The URI is resolved to a file first, because both the multipart body and the MIME lookup
        // need it. The part is sent under the form field name "image".
        val file = fileUtils.getFile(imageUri)
        val imagePart = MultipartFactory.createPart(
            "image",
            file,
            fileUtils.getMimeType(imageUri, file),
        )
        // On success the returned avatar is written to the stored row, and the room is read back
        // so the caller gets the full cached entity. The !! throws if no row with roomId exists.
        return toResult(safeApiCall {
                roomsApi.updateRoomAvatar(imagePart, roomId)
            }).handleAsyncAndReturnNewResource(
            asyncFunction = { newResult ->
                database.teamChatRoomDao().updateTeamChatRoomName(roomId, newResult.value.avatar)
                Result.Success(database.teamChatRoomDao().getTeamChatRoom(roomId)!!)
            },
            defaultErrorCreator = { it },
        )
    }
}
