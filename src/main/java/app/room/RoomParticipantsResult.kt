/*
 * Gson-mapped room record whose only exposed part is its participant list; every other field is
 * private with no accessor.
 */
package app.room

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

data class RoomParticipantsResult(@SerializedName(value = "avatar") private var avatar: String?,
                                  @SerializedName(value = "created_dt") private var createdDt: LocalDateTime,
                                  @SerializedName(value = "private") private var isPrivate: Boolean,
                                  @SerializedName(value = "room_id") private var roomId: String,
                                  @SerializedName(value = "room_name") private var roomName: String,
                                  @SerializedName(value = "tenant_id") private var tenantId  : String,
                                  @SerializedName(value = "updated_dt") private var updatedDt  : LocalDateTime,
                                  @SerializedName(value = "participants") private var participants: MutableList<RoomChatParticipant>){
    /**
     * Returns the stored list itself, so a caller's changes alter this result.
     */
    fun getParticipants() : MutableList<RoomChatParticipant> = participants
}
