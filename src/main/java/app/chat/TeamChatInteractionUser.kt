/*
 * Gson-mapped participant record that can describe either a user or a room, since it carries both
 * person and room fields. A conversion to Teammate and several alias getters expose the same data
 * under other names.
 */
package app.chat

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime
import models.Teammate

data class TeamChatInteractionUser(

    @SerializedName("user_id")
    val userId: String?,

    @SerializedName("tenant_id")
    val tenantId: String,

    @SerializedName("created_dt")
    val createdDt: LocalDateTime?,

    @SerializedName("updated_dt")
    val updatedDt: LocalDateTime?,

    val username: String?,

    val firstName: String?,

    val lastName: String?,

    val avatar: String?,

    val isConnected: Boolean,

    @SerializedName("do_not_disturb")
    val doNotDisturb: Boolean?,

    @SerializedName("room_name")
    val roomName: String?,

    @SerializedName("room_id")
    val roomId: String?,

    @SerializedName("private")
    val private: Boolean?,

    ) {

    /**
     * Null user ID, username and names become empty strings in Teammate; avatar stays nullable,
     * and tenant, timestamps and room fields are not carried over.
     */
    fun toChatUserProfile() = Teammate(
        id = userId.orEmpty(),
        username = username.orEmpty(),
        firstname = firstName.orEmpty(),
        lastname = lastName.orEmpty(),
        avatar = avatar,
        isConnected = isConnected,
    )

    /**
     * Lowercase-spelled aliases return the camelCase properties unchanged.
     */
    val firstname: String?
        get() = firstName

    val lastname: String?
        get() = lastName

    /** A room's name, or a person's first and last name. */
    val fullName: String?
        get() = roomName ?: listOfNotNull(firstName, lastName).joinToString(" ").ifBlank { null }

    val isPrivate: Boolean?
        get() = private
}
