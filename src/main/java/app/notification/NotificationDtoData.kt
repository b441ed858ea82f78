/*
 * Describes the user who triggered a notification, read by Gson from the triggered_by object.
 */
package app.notification

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * firstName and lastName have no SerializedName, so their JSON keys are the property names;
 * createdDt parses as LocalDateTime while updatedDt stays a raw String.
 */
data class NotificationDtoData(
    @SerializedName("tenant_id")
    private val tenantId: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("created_dt")
    private val createdDt: LocalDateTime,
    @SerializedName("updated_dt")
    val updatedDt: String,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("do_not_disturb")
    val doNotDisturb: Boolean,
    val firstName: String,
    val lastName: String
)
