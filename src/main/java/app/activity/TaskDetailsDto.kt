/*
 * Holds task details in properties that start at defaults and turns them into the summary Task
 * model through toSummary. Every setter is private, so outside code can read each property but
 * assign none. toSummary dereferences creator with !!, so creator must be non-null before it is
 * called. equals, hashCode and toString cover the same fourteen properties.
 */
package app.activity

import app.interaction.Interaction
import app.model2.User
import models.Task
import models.TaskStatus

class TaskDetailsDto {
    var assigned: User? = null
        private set
    var attachments: List<Attachment> = mutableListOf()
        private set
    /**
     * Typed nullable although it starts as an empty list, so readers such as toSummary must handle
     * null.
     */
    var comments: List<ActivityDto>? = mutableListOf()
        private set
    var createdDt: String = ""
        private set
    var creator: User? = null
        private set
    var description: String = ""
        private set
    var interactionId: String = ""
        private set
    var internalInteractionId: Int = 0
        private set
    /**
     * A default instance reads as an open task with empty strings and zero ids.
     */
    var status: TaskStatus = TaskStatus.Open
        private set
    var taskId: Int = 0
        private set
    var tenantId: String = ""
        private set
    var title: String = ""
        private set
    var updatedDt: String = ""
        private set

    var interaction: Interaction? = null
        private set

    // Maps the loaded details to the task summary model.
    fun toSummary(): Task {
        // Counts come from list sizes, and each is written to two fields: 3 attachments and a null
        // comments list give attachments=3, attachmentsCount=3, comments=0, commentsCount=0. A
        // null assigned leaves assigned_to and user_assigned null. A null creator makes either
        // creator!! throw NullPointerException.
        return Task(
            title = title,
            interactionId = interactionId,
            status = status,
            createdDate = createdDt,
            updatedDate = updatedDt,
            attachments = attachments.size,
            attachmentsCount = attachments.size,
            assigned_to = assigned?.id,
            taskId = taskId,
            tenantId = tenantId,
            createdBy = creator!!.id,
            comments = comments?.size ?: 0,
            commentsCount = comments?.size ?: 0,
            description = description,
            internalInteractionId = internalInteractionId,
            user_assigned = assigned?.fullName,
            user_create = creator!!.fullName
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskDetailsDto) return false

        if (assigned != other.assigned) return false
        if (attachments != other.attachments) return false
        if (comments != other.comments) return false
        if (createdDt != other.createdDt) return false
        if (creator != other.creator) return false
        if (description != other.description) return false
        if (interactionId != other.interactionId) return false
        if (internalInteractionId != other.internalInteractionId) return false
        if (status != other.status) return false
        if (taskId != other.taskId) return false
        if (tenantId != other.tenantId) return false
        if (title != other.title) return false
        if (updatedDt != other.updatedDt) return false
        if (interaction != other.interaction) return false

        return true
    }

    override fun hashCode(): Int {
        // A null assigned, creator, comments or interaction contributes 0 through the nullable
        // hashCode extension rather than throwing. Each step multiplies by 31 and adds, wrapping
        // on Int overflow.
        var result = assigned.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + comments.hashCode()
        result = 31 * result + createdDt.hashCode()
        result = 31 * result + creator.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + interactionId.hashCode()
        result = 31 * result + internalInteractionId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + tenantId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + updatedDt.hashCode()
        result = 31 * result + interaction.hashCode()
        return result
    }

    override fun toString(): String {
        return "TaskDetailsDto(assigned=$assigned, attachments=$attachments, comments=$comments, created_dt=$createdDt, creator=$creator, description=$description, interaction_id=$interactionId, internal_interaction_id=$internalInteractionId, status=$status, task_id=$taskId, tenant_id=$tenantId, title=$title, updated_dt=$updatedDt, interaction=$interaction)"
    }
}
