/*
 * Holds a task's full details as an immutable value, nesting users, attachments, comments,
 * description items and an optional interaction. equals, hashCode and toString each walk the same
 * fourteen constructor fields. A field added to or dropped from one of them must be mirrored in
 * the other two, so equal objects keep hashing alike.
 */
package app.activity

import app.ixletia.IxleTiaContentItem
import app.interaction.Interaction
import app.model2.User
import models.TaskStatus

class TaskDetails(
    val assigned: User?,
    val attachments: List<Attachment>,
    val comments: List<Activity2>,
    private val createdDt: String,
    private val creator: User,
    val description: List<IxleTiaContentItem>,
    private val interactionId: String,
    private val internalInteractionId: Int,
    val status: TaskStatus,
    private val taskId: Int,
    private val tenantId: String,
    val title: String,
    private val updatedDt: String,
    val interaction: Interaction?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskDetails) return false

        if (assigned != other.assigned) return false
        // List fields compare by content in order, so both tasks' attachment, comment and
        // description lists must hold equal elements at each position. Equality of those elements
        // rests on their own equals.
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
        // hashCode on a nullable reference yields 0 for null, so a task with no assignee or no
        // interaction still hashes. Each step multiplies by 31 and adds, wrapping on Int overflow.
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
        // Labels use snake_case names such as created_dt and task_id rather than the property
        // names.
        return "TaskDetails(assigned=$assigned, attachments=$attachments, comments=$comments, created_dt=$createdDt, creator=$creator, description=$description, interaction_id=$interactionId, internal_interaction_id=$internalInteractionId, status=$status, task_id=$taskId, tenant_id=$tenantId, title=$title, updated_dt=$updatedDt, interaction=$interaction)"
    }


}
