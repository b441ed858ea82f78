/*
 * Holds an activity update's comment, content, authorship, timestamps and ids, exposing only
 * commentId for reading. Equality, hashing and the text form cover all eight properties.
 */
package app.activity

import java.time.LocalDateTime

class UpdateActivityDto {
    /**
     * Every property but commentId is private with no accessor here, so outside this class they
     * show only through equals, hashCode and toString.
     */
    private var comment: String? = null
    var commentId: Int? = null
        private set
    private var content: String? = null
    private var createdBy: String? = null
    private var createdDt: LocalDateTime? = null
    private var logId: Int? = null
    private var taskId: Int = 0
    private var updatedDt: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateActivityDto) return false

        if (comment != other.comment) return false
        if (commentId != other.commentId) return false
        if (content != other.content) return false
        if (createdBy != other.createdBy) return false
        if (createdDt != other.createdDt) return false
        if (logId != other.logId) return false
        if (taskId != other.taskId) return false
        if (updatedDt != other.updatedDt) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0 through the nullable hashCode extension. A fresh instance, all
        // null except taskId at 0, therefore hashes without throwing.
        var result = comment.hashCode()
        result = 31 * result + commentId.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + createdBy.hashCode()
        result = 31 * result + createdDt.hashCode()
        result = 31 * result + logId.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + updatedDt.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdateActivityDto(comment=$comment, comment_id=$commentId, content=$content, created_by=$createdBy, created_dt=$createdDt, log_id=$logId, task_id=$taskId, updated_dt=$updatedDt)"
    }


}
