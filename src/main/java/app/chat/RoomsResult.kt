package app.chat

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Data model for Room object
 *
 * @param avatar                    Avatar of room
 * @param createdDt                 Date of creation
 * @param isPrivate                 Room is private
 * @param roomId                    Room ID
 * @param roomName                  Name of room
 * @param tenantId                  Tenant ID
 * @param updatedDt                 Date of modification
 *
 */
data class RoomsResult(

    @SerializedName("avatar")
    val avatar: String?,

    @SerializedName("created_dt")
    val createdDt: LocalDateTime,

    @SerializedName("private")
    val isPrivate: Boolean,

    @SerializedName("room_id")
    val roomId: String,

    @SerializedName("room_name")
    val roomName: String,

    @SerializedName("tenant_id")
    val tenantId: String,

    @SerializedName("updated_dt")
    val updatedDt: LocalDateTime

    )
