/*
 * Holds a notification in typed form: who triggered it, optional note-mention or channel extra
 * data, and optional room details, all reached through getters.
 */
package app.notification

import app.chat2.TeamChatRoom

import java.time.LocalDateTime

/**
 * Properties renamed with JvmName let the explicit getX methods below keep their plain names
 * without clashing with the generated getters.
 */
data class Notification2(
    private val notificationDescription: String,
    @get:JvmName("notificationIdValue") val notificationId: String,
    private val userId: String,
    @get:JvmName("notificationTypeValue") val notificationType: NotificationType,
    private val read: Boolean,
    @get:JvmName("additionalDataValue") val additionalData: String,
    private val createdDt: LocalDateTime,
    @get:JvmName("triggeredByValue") val triggeredBy: NotificationData,
    @get:JvmName("noteMentionAdditionalDataValue") val noteMentionAdditionalData: NoteMentionAdditionalData?,
    @get:JvmName("ixleTiaAdditionalDataValue") val ixleTiaAdditionalData: IxleTiaAdditionalData?,
    @get:JvmName("roomDetailsValue") val roomDetails: TeamChatRoom?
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
     * The data-class copy keeps every other field, so the result is a new instance and this one
     * stays unchanged.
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
