/*
 * Response from updateAvatar with the avatar string and user_id, which maps to userId.
 */
package api

import com.google.gson.annotations.SerializedName

data class UpdateAvatarResponse(
    val avatar: String,
    @SerializedName("user_id") val userId: String
)
