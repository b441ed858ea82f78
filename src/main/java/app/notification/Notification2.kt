package app.notification

import app.chat2.TeamChatRoom

import java.time.LocalDateTime

/**
 * Holds the parsed notification for the app; either additional data object may be null when the
 * notification is of another kind.
 */
data class Notification2(
    private val notificationDescription: String,
    private val notificationId: String,
    private val userId: String,
    private val notificationType: NotificationType,
    private val read: Boolean,
    private val additionalData: String,
    private val createdDt: LocalDateTime,
    private val triggeredBy: NotificationData,
    private val noteMentionAdditionalData: NoteMentionAdditionalData?,
    private val ixleTiaAdditionalData: IxleTiaAdditionalData?,
    private val roomDetails: TeamChatRoom?
) {

    fun getAdditionalData(): String {
        return additionalData
    }

    fun getCreatedDt(): LocalDateTime {
        return createdDt
    }

    fun getIxleTiaAdditionalData(): IxleTiaAdditionalData? {
        return ixleTiaAdditionalData
    }

    fun getNoteMentionAdditionalData(): NoteMentionAdditionalData? {
        return noteMentionAdditionalData
    }

    fun getNotificationDescription(): String {
        return notificationDescription
    }

    fun getNotificationId(): String {
        return notificationId
    }


    fun getNotificationType(): NotificationType {
        return notificationType
    }

    fun isRead(): Boolean {
        return read
    }

    /**
     * Returns a new instance with every other field kept, leaving this one unchanged.
     */
    fun copyWithRead(read: Boolean): Notification2 {
        return copy(
            read = read
        )
    }


    fun getRoomDetails(): TeamChatRoom? {
        return roomDetails
    }

    fun getTriggeredBy(): NotificationData {
        return triggeredBy
    }
}
