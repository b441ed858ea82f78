package app.activity

import app.ixletia.IxleTiaContentItem
import java.time.LocalDateTime

/**
 * Display model for one task activity entry. comment holds parsed note items, and content and
 * log_id are set only for log entries.
 */
data class Activity(
    val comment: List<IxleTiaContentItem>?,
    val commentId: Int?,
    val content: String?,
    val createdBy: TaskActivityUser?,
    val createdDt: LocalDateTime,
    val logId: Int?,
    val taskId: Int,
    val updatedDt: String?,
    val typeTask: ActivityType
)

/** The name the task screens use for an activity entry. */
typealias Activity2 = Activity
