package api

import com.google.gson.annotations.SerializedName

/**
 * Body of DELETE messages/schedule: the scheduled message cancelled.
 */
data class CancelScheduledMessageRequest(
    @SerializedName("celery_task_id") val taskId: String,
)
