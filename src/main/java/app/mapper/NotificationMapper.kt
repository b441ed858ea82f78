/*
 * Converts notifications in two directions. toEntity flattens an API NotificationDto and its
 * nested sender data into a stored NotificationEntity, and toNotification rebuilds the display
 * model from that entity. additionalData is stored as a string and decoded from JSON only for
 * NoteMention and IxleTiaMention, each into its own typed field. Room details are carried across
 * on both paths when present.
 */
package app.mapper

import android.util.Log
import app.chat.model.NotificationEntity
import app.chat2.TeamChatRoom
import app.notification.IxleTiaAdditionalData
import app.notification.Notification2
import app.notification.NotificationData
import app.notification.NotificationDto
import app.notification.NotificationType
import app.notification.NoteMentionAdditionalData
import com.selderia.mobile.utils.gsonParser
import com.selderia.mobile.data.repositories.toRoomEntity
import java.time.LocalDateTime

class NotificationMapper {
    private val teamChatRoomMapper = TeamChatRoomMapper()
    fun toNotification(input: NotificationEntity): Notification2{
        return Notification2(
            notificationDescription = input.notificationDescription,
            notificationId = input.notificationId,
            userId = input.userId,
            notificationType = input.notificationType,
            read = input.read,
            additionalData = input.additionalData,
            createdDt = input.createdDt,
            triggeredBy = NotificationData(
                username = input.username,
                userId = input.triggeredByUserId,
                createdDt = input.createdDt.toString(),
                avatar = input.avatar,
                doNotDisturb = input.doNotDisturb,
                firstName = input.firstName,
                lastName = input.lastName
            ),
            noteMentionAdditionalData = if (input.notificationType == NotificationType.NoteMention) {
                // A malformed payload is printed and mapped to null, so the notification itself
                // still maps with its plain additionalData string.
                try {
                    gsonParser
                        .fromJson(input.additionalData,NoteMentionAdditionalData::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            },
            ixleTiaAdditionalData = if (input.notificationType == NotificationType.IxleTiaMention) {
                try {
                    gsonParser
                        .fromJson(input.additionalData,IxleTiaAdditionalData::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            },
            roomDetails = input.roomDetails?.let {
                TeamChatRoom(
                    avatar = it.avatar,
                    roomId = it.roomId,
                    roomName = it.roomName,
                    tenantId = it.tenantId,
                    createdDt = it.createdDt ?: LocalDateTime.now(),
                    updatedDt = it.updatedDt ?: LocalDateTime.now(),
                    isPrivate = it.isPrivate
                )
            }
        )
    }

    fun toEntity(input: NotificationDto): NotificationEntity {
        // Numeric values may arrive as floats; anything else is kept as its string form.
        val id = try {
            input.additionalData.toString().toDouble().toInt()
        } catch (e: Exception) {
            Log.d("NotificationMapper", "mapToEntity: ${e.message}")
            input.additionalData.toString()
        }
        // For IxleTiaMention, the server description is replaced by a fixed text. A null
        // notification type is stored as OTHER, so the entity type is never null.
        return NotificationEntity(
            notificationDescription = if(input.notificationType == NotificationType.IxleTiaMention) " mentioned you in a conversation" else input.notificationDescription,
            notificationId = input.notificationId,
            userId = input.userId,
            username = input.notificationDtoData.username,
            notificationType = input.notificationType ?: NotificationType.OTHER,
            read = input.read,
            additionalData = id.toString(),
            createdDt = input.createdDt,
            avatar = input.notificationDtoData.avatar,
            firstName = input.notificationDtoData.firstName,
            lastName = input.notificationDtoData.lastName,
            triggeredByUserId = input.notificationDtoData.userId,
            doNotDisturb = input.notificationDtoData.doNotDisturb,
            updatedDt = input.notificationDtoData.updatedDt,
            roomDetails = input.roomDetails?.toRoomEntity(),
            tenantId = input.tenantId
        )
    }
}
