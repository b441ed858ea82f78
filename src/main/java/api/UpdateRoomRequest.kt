package api

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT internal-comm/rooms/{room_id}: the room's new name and privacy.
 */
data class UpdateRoomRequest(
    val name: String,
    @SerializedName("is_private") val isPrivate: Boolean,
)
