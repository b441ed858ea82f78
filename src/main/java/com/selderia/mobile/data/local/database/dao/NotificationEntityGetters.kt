/*
 * Kotlin extension functions return NotificationEntity's fields unchanged under Java-style getter
 * names. On the JVM each compiles to a static method that takes the entity as its first argument,
 * so generated code can call them as plain functions. No value is converted here.
 */
package com.selderia.mobile.data.local.database.dao

import app.chat.model.NotificationEntity

// The fields of a notification under the getter names the generated insertion code calls.

fun NotificationEntity.getNotificationDescription() = notificationDescription
fun NotificationEntity.getTenantId() = tenantId
fun NotificationEntity.getNotificationId() = notificationId
fun NotificationEntity.getUserId() = userId
fun NotificationEntity.getTriggeredByUserId() = triggeredByUserId
fun NotificationEntity.getNotificationType() = notificationType
fun NotificationEntity.isRead() = read
fun NotificationEntity.getAdditionalData() = additionalData
fun NotificationEntity.getCreatedDt() = createdDt
fun NotificationEntity.getUsername() = username
fun NotificationEntity.getUpdatedDt() = updatedDt
fun NotificationEntity.getAvatar() = avatar
fun NotificationEntity.isDoNotDisturb() = doNotDisturb
fun NotificationEntity.getFirstName() = firstName
fun NotificationEntity.getLastName() = lastName
fun NotificationEntity.getRoomDetails() = roomDetails
