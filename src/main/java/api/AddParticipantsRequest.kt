package api

/**
 * Body of PUT internal-comm/rooms/{room_id}/participant: the users added to the room.
 */
data class AddParticipantsRequest(
    val participants: List<String>,
)
