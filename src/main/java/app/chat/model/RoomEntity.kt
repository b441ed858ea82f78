package app.chat.model

import java.time.LocalDateTime

/**
 * Equality stays generated from all seven constructor properties, so it agrees with this hashCode.
 */
data class RoomEntity(
    val roomId: String,
    val avatar: String?,
    val roomName: String,
    val tenantId: String,
    val createdDt: LocalDateTime?,
    val updatedDt: LocalDateTime?,
    val isPrivate: Boolean,
) {

    // Java-style reads the team-chat room rows call (screens/teamchat/FileItemContent).
    @JvmName("roomNameOf") fun getRoomName(): String = roomName
    @JvmName("avatarOf") fun getAvatar(): String? = avatar
    @JvmName("isPrivateRoom") fun isPrivate(): Boolean = isPrivate

    companion object {
        /** A room whose display name is given as fullName (the room_name of a chat user entry). */
        operator fun invoke(
            roomId: String,
            avatar: String?,
            fullName: String,
            tenantId: String,
            createdDt: LocalDateTime?,
            updatedDt: LocalDateTime?,
            isPrivate: Boolean,
        ) = RoomEntity(roomId, avatar, fullName, tenantId, createdDt, updatedDt, isPrivate)
    }

    // Hash and text use the stored field order, not the constructor order
    override fun hashCode(): Int {
        // Each step is result * 31 + field hash; reordering these lines changes every hash value.
        var result = roomId.hashCode()
        // A null field adds 0, the same as false for isPrivate below.
        result = result * 31 + (avatar?.hashCode() ?: 0)
        result = result * 31 + (createdDt?.hashCode() ?: 0)
        result = result * 31 + (if (isPrivate) 1 else 0)
        result = result * 31 + roomName.hashCode()
        result = result * 31 + tenantId.hashCode()
        result = result * 31 + (updatedDt?.hashCode() ?: 0)
        return result
    }

    /**
     * Keep this field order in step with hashCode.
     */
    override fun toString(): String =
        "RoomEntity(roomId=$roomId, avatar=$avatar, createdDt=$createdDt, isPrivate=$isPrivate, " +
            "roomName=$roomName, tenantId=$tenantId, updatedDt=$updatedDt)"
}
