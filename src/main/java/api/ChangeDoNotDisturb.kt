/*
 * Request body that sends a user id and a do-not-disturb status as JSON.
 */
package api

import com.google.gson.annotations.SerializedName

data class ChangeDoNotDisturbBody(
    @SerializedName("user_id")
    private val userId: String,
    @SerializedName("do_not_disturb")
    private val newDndStatus: String
)
