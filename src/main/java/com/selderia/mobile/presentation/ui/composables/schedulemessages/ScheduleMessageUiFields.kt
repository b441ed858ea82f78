/*
 * Extension properties that expose ScheduleMessage fields under the names the scheduled-message
 * composables read. Most are straight reads, with these exceptions. content joins the text parts
 * with single spaces, and a part with null content adds an empty piece, so parts "Hi" and null
 * give "Hi ". The date and time split sendAt at its first " at ", and each returns the whole text
 * when that separator is missing. attachments and imageUrls both return imageData, and the grid
 * builder hands its message and the grid scope to the two-argument overload.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.interaction.InteractionBodyItem
import app.model2.MessageSender
import app.schedule.ScheduleMessage

// The scheduled-message composables read the domain's ScheduleMessage under these names.

/** Heading of a scheduled message: who it goes to. */
internal val ScheduleMessage.title: String get() = sendTo

/** Body items of the message, shown one per line. */
internal val ScheduleMessage.items: List<InteractionBodyItem> get() = messageData

/** Image attachments of the message (their urls). */
internal val ScheduleMessage.attachments: List<String> get() = imageData

/** Urls of the image attachments, in order. */
internal val ScheduleMessage.imageUrls: List<String> get() = imageData

/** Text parts of the message joined into one line. */
internal val ScheduleMessage.content: String
    get() = textData.joinToString(" ") { it.content?.toString().orEmpty() }

/** The teammate who scheduled the message. */
internal val ScheduleMessage.author: MessageSender get() = userData

/**
 * A null givenName becomes the empty string.
 */
internal val MessageSender.firstName: String get() = givenName.orEmpty()

/** Date part of sendAt ("EEE,MMM dd yyyy 'at' h:mm a"), e.g. "Mon,Jan 05 2026". */
internal val ScheduleMessage.scheduledDate: String get() = sendAt.substringBefore(" at ")

/** Time part of sendAt, e.g. "3:30 PM"; the whole text when it has no " at ". */
internal val ScheduleMessage.scheduledTime: String get() = sendAt.substringAfter(" at ", sendAt)

/** The image grid of a message as a LazyVerticalGrid content block. */
internal fun ScheduleImageGridBuilder(scheduleMessage: ScheduleMessage): LazyGridScope.() -> Unit =
    { ScheduleImageGridBuilder(scheduleMessage, this) }
