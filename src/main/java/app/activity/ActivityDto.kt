/*
 * Holds an activity entry read from snake_case JSON, with annotations mapping each key onto a
 * camelCase property.
 */
package app.activity

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

data class ActivityDto(
    var comment: String? = null,
    @SerializedName("comment_id") var commentId: Int? = null,
    var content: String? = null,
    @SerializedName("created_by") var createdBy: TaskActivityUser? = null,
    @SerializedName("created_dt") var createdDt: LocalDateTime,
    @SerializedName("log_id") var logId: Int? = null,
    @SerializedName("task_id") var taskId: Int = 0,
    @SerializedName("updated_dt") var updatedDt: String? = null
) {
    /**
     * Computed on every read from logId alone: logId 7 gives LOG, and null gives COMMENT even when
     * comment or content is set.
     */
    val type: ActivityType get() {
        return if (logId != null) {
            ActivityType.LOG
        } else {
            ActivityType.COMMENT
        }
    }
}
