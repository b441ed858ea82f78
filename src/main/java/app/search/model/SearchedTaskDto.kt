/*
 * Holds one task hit from a search response. Gson fills it from the JSON keys named in
 * @SerializedName, while status and title map to keys of the same name. Only the task id, title
 * and assigned user are readable from outside. The other six fields take part only in equals,
 * hashCode and toString, which each use all nine fields.
 */
package app.search.model

import com.google.gson.annotations.SerializedName

class SearchedTaskDto {

    @SerializedName("assigned_to")
    private var assignedTo: String? = null

    /**
     * createdBy, status, tenantId, title, assignedUser and createdByUser are lateinit. If the JSON
     * omits any of them, equals, hashCode and toString throw UninitializedPropertyAccessException
     * for that object.
     */
    @SerializedName("created_by")
    private lateinit var createdBy: String
    @SerializedName("interaction_id")
    private var interactionId: String? = null
    private lateinit var status: String
    /**
     * Stays 0 when task_id is absent.
     */
    @SerializedName("task_id")
    private var taskId: Int = 0
    @SerializedName("tenant_id")
    private lateinit var tenantId: String
    private lateinit var title: String

    @SerializedName("user_assigned")
    private lateinit var assignedUser: String

    @SerializedName("user_create")
    private lateinit var createdByUser: String


    fun getTaskId(): Int {
        return taskId
    }

    fun getTitle(): String {
        return title
    }

    fun getAssignedUser(): String {
        return assignedUser
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchedTaskDto) return false
        if (assignedTo != other.assignedTo) return false
        if (createdBy != other.createdBy) return false
        if (interactionId != other.interactionId) return false
        if (status != other.status) return false
        if (taskId != other.taskId) return false
        if (tenantId != other.tenantId) return false
        if (title != other.title) return false
        if (assignedUser != other.assignedUser) return false
        if (createdByUser != other.createdByUser) return false
        return true

    }

    override fun hashCode(): Int {
        // A null assignedTo or interactionId hashes to 0 through Kotlin's nullable hashCode
        // extension.
        var result = assignedTo.hashCode()
        result = 31 * result + createdBy.hashCode()
        result = 31 * result + interactionId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + tenantId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + assignedUser.hashCode()
        result = 31 * result + createdByUser.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchedTaskDto(assignedTo=$assignedTo, createdBy=$createdBy, interactionId=$interactionId, status=$status, taskId=$taskId, tenantId=$tenantId, title=$title, assignedUser=$assignedUser, createdByUser=$createdByUser)"
    }
}
