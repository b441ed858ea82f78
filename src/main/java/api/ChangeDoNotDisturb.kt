package api

import com.google.gson.annotations.SerializedName

/**
 * userId is sent as user_id; do_not_disturb is a String, not a Boolean.
 */
internal data class ChangeDoNotDisturb(
    @SerializedName("user_id")
    private val userId: String,
    private val do_not_disturb: String
)
