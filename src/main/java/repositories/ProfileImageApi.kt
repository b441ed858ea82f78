package repositories

import app.state.ContactsState
import android.net.Uri
import app.chat.model.RoomEntity
import app.room.RoomChatParticipant
import com.selderia.mobile.data.network.Result

/**
 * Room operations are keyed by roomId; setRoomSettings returns nothing.
 */
interface ProfileImageApi {
    suspend fun updateRoom(
        roomId: String,
        roomName: String,
        roomType: Boolean
    ): Result<RoomEntity>

    /**
     * removedParticipants holds the ids to remove from the room.
     */
    suspend fun removeMembers(roomId: String, removedParticipants: List<String>): Result<Any>

    suspend fun getParticipants(roomId: String): Result<List<RoomChatParticipant>>

    suspend fun renameRoom(roomId: String, newRoomName: String): Result<Any>

    suspend fun setRoomSettings(
        roomId: String,
        locked: Boolean,
        status: ContactsState
    )

    suspend fun uploadAvatar(
        roomId: String,
        uri: Uri
    ): Result<RoomEntity>
}
