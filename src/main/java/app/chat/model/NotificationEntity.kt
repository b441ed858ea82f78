/*
 * Carries one notification for a user, along with who triggered it, that user's profile fields and
 * an optional RoomEntity.
 */
package app.chat.model

import app.notification.NotificationType
import java.time.LocalDateTime

/**
 * This is a plain class, not a data class, so it has no generated equals, hashCode, copy or
 * toString, and instances compare by identity.
 */
class NotificationEntity(
    val notificationDescription: String,
    val tenantId: String,
    val notificationId: String,
    val userId: String,
    val triggeredByUserId: String,
    val notificationType: NotificationType,
    val read: Boolean,
    val additionalData: String,
    val createdDt: LocalDateTime,
    val username: String,
    val updatedDt: String,
    val avatar: String?,
    val doNotDisturb: Boolean,
    val firstName: String,
    val lastName: String,
    val roomDetails: RoomEntity?
)
