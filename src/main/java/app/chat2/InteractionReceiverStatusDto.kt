package app.chat2

import com.google.gson.annotations.SerializedName

/**
 * Status of an interaction receiver as sent by the server.
 */
data class InteractionReceiverStatusDto(
    var status: String,
    @SerializedName("updated_dt") var updatedDt: String,
    @SerializedName("user_id") var userId: String
)
