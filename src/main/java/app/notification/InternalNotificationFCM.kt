/*
 * Holds a notification payload as Gson reads it, with each field bound to its JSON key by
 * SerializedName; only the type, room details and additional data have getters.
 */
package app.notification

import com.google.gson.annotations.SerializedName

import java.time.LocalDateTime

import app.chat.RoomsResult

data class InternalNotificationFCM(
    @SerializedName("notification_description")
    private val notificationDescription: String,
    @SerializedName("tenant_id")
    private val tenantId: String,
    @SerializedName("notification_id")
    private val notificationId: String,
    @SerializedName("user_id")
    private val userId: Any,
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
    fun getNotificationType(): NotificationType? {
        return notificationType
    }

    fun getRoomDetails(): RoomsResult?{
        return roomDetails
    }

    /**
     * The value is typed Any, so callers get whatever shape Gson produced and must check or
     * convert it before use.
     */
    fun getAdditionalData(): Any {
        return additionalData
    }
}
