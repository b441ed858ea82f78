/*
 * Parses the first socket argument as a notification, maps it to an entity, logs it, stores it and
 * then emits it to listeners.
 */
package com.selderia.mobile.data.network

import com.selderia.mobile.data.local.database.notificationDao

import android.util.Log
import app.mapper.NotificationMapper
import app.notification.SocketInternalNotificationV2

/**
 * internal notifications v2 event
 */

internal suspend fun SocketService.internalNotificationHandler(args: Array<out Any?>) {
    // Only args[0] is read, and its string form is what Gson parses.
    val socketInternalNotificationV2Dto = gson.fromJson(args[0].toString(), SocketInternalNotificationV2::class.java)
    val notificationV2 = NotificationMapper().toEntity(socketInternalNotificationV2Dto.toNotificationDto())
    Log.d("SocketService", "INTERNAL NOTIFICATIONS V2 parsed $notificationV2")
    database.notificationDao().insertNotification(notificationV2)
    internalNotificationChannel.emit(notificationV2)
}
