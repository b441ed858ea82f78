package api

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT messages/schedule: the scheduled message (taskId) with its new content and time.
 */
data class UpdateScheduledMessageRequest(
    val from: String,
    val to: String,
    val message: String,
    @SerializedName("send_at") val sendAt: Long,
    @SerializedName("user_timezone") val timezone: String,
    @SerializedName("celery_task_id") val taskId: String,
    @SerializedName("media_files") val mediaFiles: List<String>,
)
