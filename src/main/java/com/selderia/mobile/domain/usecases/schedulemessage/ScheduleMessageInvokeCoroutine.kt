/*
 * Schedules a phone message for later sending and reports progress to a UI flow. A placeholder
 * ScheduleMessage is built from the inputs and emitted as Refreshing first. If there are media
 * files, they are uploaded before scheduling; otherwise the message is scheduled right away. The
 * handlers emit Success with the mapped server message, or Failure with the placeholder marked
 * FAILED_CREATING. Both results keep the placeholder's temporaryId so the UI can match them to it.
 */
package com.selderia.mobile.domain.usecases.schedulemessage

import com.selderia.mobile.data.local.preferences.setScheduledMessagesNumber
import com.selderia.mobile.data.local.preferences.adjustScheduledMessagesNumber
import com.selderia.mobile.data.local.preferences.setScheduleMessageFlag

import android.net.Uri
import app.interaction.ContentType
import app.interaction.InteractionBodyItem
import app.model.ChannelType
import app.model2.MessageSender
import app.schedule.ScheduleMessage
import app.schedule.MessageStatus
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.utils.formatWithPattern
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDateTime

/**
 * Two times come in. sentAt is only formatted into the placeholder's display text, while sendAt is
 * what the repository receives, so callers must keep the two consistent.
 */
internal suspend fun FlowCollector<UiResult<ScheduleMessage>>.invoke(
    useCase: ScheduleMessageUseCaseImpl,
    message: String,
    mediaFiles: List<Uri>,
    sentAt: LocalDateTime,
    from: String,
    to: String,
    timeZone: String,
    sendAt: Long
): Unit {
    // The capacity is one text item plus one per media file, so two images give three items.
    val list = ArrayList<InteractionBodyItem>(mediaFiles.size + 1)
    // The text item always comes first and is added even when message is empty.
    list.add(
        InteractionBodyItem(
            type = ContentType.TEXT,
            content = message,
            title = "",
            firstName = "",
            lastName = ""
        )
    )
    // Each URI becomes an IMAGE item holding its path, or an empty string when the path is null.
    for (uri in mediaFiles) {
        list.add(
            InteractionBodyItem(
                type = ContentType.IMAGE,
                content = uri?.path ?: "",
                title = "",
                firstName = "",
                lastName = ""
            )
        )
    }
    val interactionBodyItems = list

    // imageData and textData are split out of the same item list by type. temporaryId comes from
    // the current clock in milliseconds and is copied into every later result, so it serves as the
    // key that ties results to this placeholder.
    val initialMessage = ScheduleMessage(
        taskId = "",
        channelType = ChannelType.PHONE,
        channelValue = from,
        messageData = interactionBodyItems,
        imageData = interactionBodyItems.filter { it.type == ContentType.IMAGE }
            .map { it.content.toString() },
        textData = interactionBodyItems.filter { it.type == ContentType.TEXT },
        messageId = -1,
        sendAt = sentAt.formatWithPattern(
            "EEE,MMM dd yyyy 'at' h:mm a"
        ),
        sendTo = to,
        tenantId = "-1",
        userId = "-1",
        userTimezone = timeZone,
        status = MessageStatus.CREATING,
        temporaryId = System.currentTimeMillis(),
        userData = MessageSender(userId = "", givenName = null, familyName = null, avatar = null)
    )

    // Phát ra trạng thái "Đang xử lý"
    emit(UiResult.Refreshing(initialMessage))

    // With no media, the upload step is skipped and the else branch schedules directly.
    if (mediaFiles.isNotEmpty()) {
        // The upload result's value is passed on as mediaFiles to scheduling. If the upload fails,
        // scheduling never runs and only a Failure is emitted.
        useCase.mediaRepository.uploadImages(mediaFiles)
            .handleAsync(
                onSuccess = { // Tải lên THÀNH CÔNG
                    useCase.scheduleMessageRepository.scheduleMessage(
                        from = from,
                        to = to,
                        message = message,
                        sendAt = sendAt,
                        userTimezone = timeZone,
                        mediaFiles = it.value
                    ).handleAsync(
                        onSuccess = { // Lên lịch gửi THÀNH CÔNG
                            useCase.userPreferences.setScheduleMessageFlag(1)
                            val mappedMessage = useCase.scheduleMessageMapper.toMessage(it.value)
                            // Phát ra trạng thái "Thành công"
                            emit(UiResult.Success(mappedMessage.copy(temporaryId = initialMessage.temporaryId)))
                        },
                        onFailure = { // Lên lịch gửi THẤT BẠI
                            val error = it
                            // Phát ra trạng thái "Thất bại"
                            emit(
                                UiResult.Failure(
                                    isNetworkError = error.isNetworkError,
                                    errorMessage = error.errorBody?.string() ?: "",
                                    value = initialMessage.copy(status = MessageStatus.FAILED_CREATING)
                                )
                            )
                        }
                    )
                },
                onFailure = { // Tải lên THẤT BẠI
                    val throwable = it
                    // Phát ra trạng thái "Thất bại"
                    emit(
                        UiResult.Failure(
                            isNetworkError = throwable.isNetworkError,
                            errorMessage = throwable.errorBody?.string() ?: "",
                            value = initialMessage.copy(status = MessageStatus.FAILED_CREATING)
                        )
                    )
                }
            )
    } else {
        // These success and failure handlers repeat the nested ones above. A change to flag
        // setting, mapping or error reporting must be made in both places.
        useCase.scheduleMessageRepository.scheduleMessage(
            from = from,
            to = to,
            message = message,
            sendAt = sendAt,
            userTimezone = timeZone,
            mediaFiles = emptyList()
        ).handleAsync(
            onSuccess = { // Lên lịch gửi THÀNH CÔNG
                useCase.userPreferences.setScheduleMessageFlag(1)
                val mappedMessage = useCase.scheduleMessageMapper.toMessage(it.value)
                // Phát ra trạng thái "Thành công"
                emit(UiResult.Success(mappedMessage.copy(temporaryId = initialMessage.temporaryId)))
            },
            onFailure = { // Lên lịch gửi THẤT BẠI
                val error = it
                // Phát ra trạng thái "Thất bại"
                emit(
                    UiResult.Failure(
                        isNetworkError = error.isNetworkError,
                        errorMessage = error.errorBody?.string() ?: "",
                        value = initialMessage.copy(status = MessageStatus.FAILED_CREATING)
                    )
                )
            }
        )
    }
}
