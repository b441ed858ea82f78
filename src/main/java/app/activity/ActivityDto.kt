package app.activity

import java.time.LocalDateTime

data class ActivityDto(
    var comment: String? = null,
    var comment_id: Int? = null,
    var content: String? = null,
    var created_by: TaskActivityUser? = null,
    var created_dt: LocalDateTime,
    var log_id: Int? = null,
    var task_id: Int = 0,
    var updated_dt: String? = null
) {
    /**
     * Any non-null log_id makes this a LOG, even when comment is also set. Otherwise it counts as
     * a COMMENT.
     */
    val type: ActivityType get() {
        return if (log_id != null) {
            ActivityType.LOG
        } else {
            ActivityType.COMMENT
        }
    }
}
