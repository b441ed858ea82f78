package app.activity

import app.ixletia.IxleTiaContentItem
import java.time.LocalDateTime

/**
 * Display model for one task activity entry. comment holds parsed note items, and content and
 * log_id are set only for log entries.
 */
data class Activity(
    val comment: List<IxleTiaContentItem>?,
    val comment_id: Int?,
    val content: String?,
    val created_by: TaskActivityUser?,
    val created_dt: LocalDateTime,
    val log_id: Int?,
    val task_id: Int,
    val updated_dt: String?,
    val typeTask: ActivityType
)
