/*
 * Holds one task as read by Gson. @SerializedName maps snake_case JSON keys onto camelCase
 * properties, while unannotated fields such as assigned_to and comments read the key with their
 * own name. Attachment and comment counts each arrive under two keys.
 */
package models

import com.google.gson.annotations.SerializedName

data class Task(
    val assigned_to: String?,
    val attachments: Int,
    @SerializedName("attachments_count")
    val attachmentsCount: Int,
    val comments: Int,
    @SerializedName("comments_count")
    val commentsCount: Int,
    @SerializedName("created_by")
    val createdBy: String,
    @SerializedName("created_dt")
    val createdDate: String,
    val description: String,
    @SerializedName("interaction_id")
    val interactionId: String,
    @SerializedName("internal_interaction_id")
    val internalInteractionId: Int,
    val status: TaskStatus,
    @SerializedName("task_id")
    val taskId: Int,
    @SerializedName("tenant_id")
    val tenantId: String,
    val title: String,
    @SerializedName("updated_dt")
    val updatedDate: String,
    @SerializedName("user_assigned")
    val user_assigned: String?,
    @SerializedName("user_create")
    val user_create: String
    )
