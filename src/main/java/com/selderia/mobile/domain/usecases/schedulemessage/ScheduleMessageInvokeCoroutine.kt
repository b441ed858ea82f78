package com.selderia.mobile.domain.usecases.schedulemessage

import android.net.Uri
import app.interaction.ContentType
import app.interaction.InteractionBodyItem
import app.model.ChannelType
import app.model2.MessageSender
import app.schedule.Message
import app.schedule.MessageStatus
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.utils.RelativeDateFormatter
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDateTime

/**
 * Emits one Refreshing value, then exactly one Success or Failure, so a collector can show the
 * pending message and replace it in place with the outcome.
 */
internal suspend fun FlowCollector<UiResult<Message>>.invoke(
    useCase: ScheduleMessageUseCase,
    message: String,
    mediaFiles: List<Uri>,
    sentAt: LocalDateTime,
    from: String,
    to: String,
    timeZone: String,
    sendAt: Long
): Unit {
    // Capacity is one text item plus one per attachment, e.g. 3 media files give 4 items.
    val list = ArrayList<InteractionBodyItem>(mediaFiles.size + 1)
    // The text item always comes first, even when the message is empty, so the contents order is
    // text then images in input order.
    list.add(
        InteractionBodyItem(
            ContentType.TEXT,
            message,
            "",
            "",
            "",
            920
        )
    )
    // A Uri with a null path still adds an image item, with empty content, so the item count
    // matches the file count.
    for (uri in mediaFiles) {
        list.add(
            InteractionBodyItem(
                ContentType.IMAGE,
                uri?.path ?: "",
                "",
                "",
                "",
                920
            )
        )
    }
    val interactionBodyItems = list

    // Placeholder shown while the request runs; the empty id, the -1 counts and the CREATING
    // status mark it as not yet stored, and failures reuse it with status FAILED_CREATING.
    val initialMessage = Message(
        id = "",
        type = ChannelType.PHONE,
        target = from,
        contents = interactionBodyItems,
        imagesContent = interactionBodyItems.filter { it.type == ContentType.IMAGE }
            .map { it.content.toString() },
        textContent = interactionBodyItems.filter { it.type == ContentType.TEXT },
        unreadCount = -1,
        createdAtRelative = RelativeDateFormatter.formatWithPattern(
            sentAt,
            "EEE,MMM dd yyyy 'at' h:mm a"
        ),
        createdBy = to,
        pushyId = "-1",
        threadId = "-1",
        timeZoneId = timeZone,
        status = MessageStatus.CREATING,
        createdAt = System.currentTimeMillis(),
        payingEntity = MessageSender()
    )

    // Phát ra trạng thái "Đang xử lý"
    emit(UiResult.Refreshing(initialMessage))

    // Media must be uploaded first because scheduling needs the ids the upload returns; if the
    // upload fails, scheduling is never attempted and the same failed placeholder is emitted.
    if (mediaFiles.isNotEmpty()) {
        useCase.mediaRepository.uploadMedia(mediaFiles)
            .handleAsync(
                onSuccess = { // Tải lên THÀNH CÔNG
                    useCase.scheduleMessageRepository.sendMessage(
                        from = from,
                        to = to,
                        message = message,
                        scheduledAt = sendAt,
                        timeZoneId = timeZone,
                        mediaIds = it.value
                    ).handleAsync(
                        onSuccess = { // Lên lịch gửi THÀNH CÔNG
                            useCase.userPreferences.setScheduleMessageFlag(1)
                            val mappedMessage = useCase.scheduleMessageMapper.map(it.value)
                            // Phát ra trạng thái "Thành công"
                            emit(UiResult.Success(mappedMessage.copy(createdAt = initialMessage.createdAt)))
                        },
                        onFailure = { // Lên lịch gửi THẤT BẠI
                            val error = it
                            // Phát ra trạng thái "Thất bại"
                            emit(
                                UiResult.Failure(
                                    isNetworkError = error.isNetworkError,
                                    message = error.errorBody?.string() ?: "",
                                    data = initialMessage.copy(status = MessageStatus.FAILED_CREATING)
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
                            message = throwable.errorBody?.string() ?: "",
                            data = initialMessage.copy(status = MessageStatus.FAILED_CREATING)
                        )
                    )
                }
            )
    } else {
        // With no attachments the upload step is skipped and the message is scheduled with an
        // empty media id list; success and failure handling match the upload path.
        useCase.scheduleMessageRepository.sendMessage(
            from = from,
            to = to,
            message = message,
            scheduledAt = sendAt,
            timeZoneId = timeZone,
            mediaIds = emptyList()
        ).handleAsync(
            onSuccess = { // Lên lịch gửi THÀNH CÔNG
                useCase.userPreferences.setScheduleMessageFlag(1)
                val mappedMessage = useCase.scheduleMessageMapper.map(it.value)
                // Phát ra trạng thái "Thành công"
                emit(UiResult.Success(mappedMessage.copy(createdAt = initialMessage.createdAt)))
            },
            onFailure = { // Lên lịch gửi THẤT BẠI
                val error = it
                // Phát ra trạng thái "Thất bại"
                emit(
                    UiResult.Failure(
                        isNetworkError = error.isNetworkError,
                        message = error.errorBody?.string() ?: "",
                        data = initialMessage.copy(status = MessageStatus.FAILED_CREATING)
                    )
                )
            }
        )
    }
}
