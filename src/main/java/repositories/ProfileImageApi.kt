package repositories

import android.net.Uri
import app.chat.model.RoomEntity
import app.room.RoomChatParticipant
import com.selderia.mobile.data.network.Result

/**
 * The team-chat room repository (implemented by RoomRepository): create and edit rooms, their
 * participants and avatar. Rooms it changes are also cached in Room.
 */
interface ProfileImageApi {
    suspend fun createRoom(
        roomName: String,
        isPrivate: Boolean,
        addParticipants: List<String>
    ): Result<RoomEntity>

    suspend fun updateRoom(
        roomId: String,
        roomName: String,
        isPrivate: Boolean
    ): Result<RoomEntity>

    suspend fun addParticipants(roomId: String, participants: List<String>): Result<Any>

    suspend fun removeParticipant(roomId: String, participant: String): Result<Any>

    suspend fun getParticipants(roomId: String): Result<List<RoomChatParticipant>>

    suspend fun uploadAvatar(
        roomId: String,
        imageUri: Uri
    ): Result<RoomEntity>

    /** getParticipants(roomId) under the name the room view models call. */
    suspend fun getRoomParticipants(roomId: String): Result<List<RoomChatParticipant>> = getParticipants(roomId)
}
