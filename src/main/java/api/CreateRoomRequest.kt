package api

import com.google.gson.annotations.SerializedName

/**
 * Body of POST internal-comm/rooms.
 */
data class CreateRoomRequest(
    val name: String,
    @SerializedName("is_private") val isPrivate: Boolean,
    val participants: List<String>,
)
