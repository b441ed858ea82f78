/*
 * Holds one parsed notification, with each SerializedName mapping a snake_case JSON key to a
 * property; SocketInternalNotificationV2.toNotificationDto builds it, reducing the user object to
 * its id.
 */
package app.notification

import app.chat.RoomsResult
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * notificationType is null when the key is missing or names no NotificationType constant, and
 * roomDetails may also be null.
 */
data class NotificationDto(
    @SerializedName("notification_description")
    val notificationDescription: String,
    @SerializedName("tenant_id")
    val tenantId: String,
    @SerializedName("notification_id")
    val notificationId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("notification_type")
    val notificationType: NotificationType?,
    @SerializedName("read")
    val read: Boolean,
    @SerializedName("additional_data")
    val additionalData: Any,
    @SerializedName("created_dt")
    val createdDt: LocalDateTime,
    @SerializedName("triggered_by")
    val notificationDtoData: NotificationDtoData,
    @SerializedName("room_details")
    val roomDetails: RoomsResult?
)
