/*
 * Lets helpers read Notification2 through property syntax and copy(isRead), and reads
 * HomeViewModel's business-name saving flag under another name.
 */
package com.selderia.mobile.presentation.viewmodels.home

import app.notification.Notification2

/** Kotlin-property reads of Notification2's getters, as the notification helpers use them. */
internal val Notification2.notificationId: String
    get() = getNotificationId()

internal val Notification2.isRead: Boolean
    get() = isRead()

/**
 * Only the read flag changes; copyWithRead builds the copy.
 */
internal fun Notification2.copy(isRead: Boolean): Notification2 = copyWithRead(isRead)

/** The business-name saving flag under the name the rename helper uses. */
internal val HomeViewModel.isUpdatingBusinessName get() = isUpdatingBusinessNameState
