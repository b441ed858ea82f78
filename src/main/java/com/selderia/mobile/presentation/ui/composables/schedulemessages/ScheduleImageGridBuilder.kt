/*
 * Adds one lazy grid item per image URL of a scheduled message. All items share ImageItemKey's
 * null content type, and each is drawn by ImageItemContent.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.schedule.ScheduleMessage as Message

fun ScheduleImageGridBuilder(
    scheduleMessage: Message, scope: LazyGridScope
) {
    val imageUrls = scheduleMessage.imageUrls
    val imageCount = imageUrls.size
    scope.items(imageCount, contentType = { index -> ImageItemKey(imageUrls, index) }) { index -> ImageItemContent(imageUrls, index) }
}
