package api

import com.google.gson.annotations.SerializedName

/**
 * Body of POST messages/schedule: send message from one channel value to another at sendAt
 * (epoch seconds), in the user's timezone, with optional media URLs.
 */
data class ScheduleMessageRequest(
    val from: String,
    val to: String,
    val message: String,
    @SerializedName("send_at") val sendAt: Long,
    @SerializedName("user_timezone") val userTimezone: String,
    @SerializedName("media_files") val mediaFiles: List<String>,
)
