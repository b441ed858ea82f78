/*
 * Models a notification as it arrives over the socket, where user_id holds a full user object, and
 * converts it into the NotificationDto the app works with.
 */
package app.notification

import app.chat.RoomsResult
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * All properties are private, so toNotificationDto is the only shown way to read them.
 */
data class SocketInternalNotificationV2(
    @SerializedName("notification_description")
    private val notificationDescription: String,
    @SerializedName("tenant_id")
    private val tenantId: String,
    @SerializedName("notification_id")
    private val notificationId: String,
    @SerializedName("user_id")
    private val userData: SocketInternalNotificationUser,
    @SerializedName("notification_type")
    private val notificationType: NotificationType?,
    @SerializedName("read")
    private val read: Boolean,
    @SerializedName("additional_data")
    private val additionalData: Any,
    @SerializedName("created_dt")
    private val createdDt: LocalDateTime,
    @SerializedName("triggered_by")
    private val notificationDtoData: NotificationDtoData,
    @SerializedName("room_details")
    private val roomDetails: RoomsResult?
) {
    /**
     * Passes every field through unchanged except userData, which is reduced to its user id
     * string.
     */
    fun toNotificationDto(): NotificationDto{
       // The arguments are positional, so they must follow the NotificationDto constructor order
       // whenever either class changes.
       return NotificationDto(
            notificationDescription,
            tenantId,
            notificationId,
            userData.getUserId(),
            notificationType,
            read,
            additionalData,
            createdDt,
            notificationDtoData,
            roomDetails
        )
    }
}
