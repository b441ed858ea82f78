package models

import com.google.gson.annotations.SerializedName

/**
 * A snippet as the snippet endpoints return it. ownerId is null for a snippet shared with the
 * whole team.
 */
data class MemberChangeDto(
    val id: Int,
    val name: String,
    val template: String,
    val description: String?,
    @SerializedName("user_id") val ownerId: String?,
    @SerializedName("created_dt") val createdAt: String?,
    @SerializedName("updated_dt") val updatedAt: String?,
)
