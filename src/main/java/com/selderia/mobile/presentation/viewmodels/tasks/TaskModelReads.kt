package com.selderia.mobile.presentation.viewmodels.tasks

import app.activity.Attachment
import app.activity.CommentSocketDto

/** The task a comment pushed over the socket belongs to. */
internal val CommentSocketDto.taskId: Int get() = task_id

/** The id the server gives an existing task attachment (sent back to remove it). */
internal val Attachment.attachmentId: Int get() = attachment_id

/** A mention candidate from a user of the task's users list (the given name is the first name). */
internal fun IxleTiaUserDto(lastName: String, firstName: String, userId: String, avatar: String?): app.ixletia.IxleTiaUserDto =
    app.ixletia.IxleTiaUserDto(lastName = lastName, givenName = firstName, userId = userId, avatar = avatar)

/** The comment field's mention system, read as the helpers call it. */
internal operator fun com.selderia.mobile.utils.MentionManager.invoke(): com.selderia.mobile.utils.MentionManager = this

/** Result.handle under the doOnSuccess/doOnFailure names the comment helpers use. */
internal fun <T> com.selderia.mobile.data.network.Result<T>.handle(
    doOnSuccess: (com.selderia.mobile.data.network.Result.Success<T>) -> Unit,
    doOnFailure: (com.selderia.mobile.data.network.Result.Failure) -> Unit,
) = handle(onSuccess = doOnSuccess, onFailure = doOnFailure)
