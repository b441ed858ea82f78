/*
 * Edits a scheduled message and reports progress as a cold flow of UI results, so nothing runs
 * until the flow is collected. The flow first emits the message marked EDITING. It then either
 * stops at once with a failure when no custom time is given, or sends the edited fields to the
 * repository. A successful response is turned into a message by the mapper, while a failed one
 * yields a Failure carrying a FAILED_EDITING copy of the original message.
 */
package com.selderia.mobile.domain.usecases.schedulemessage

import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.mapper.MessageMapper
import app.schedule.ScheduleMessage
import app.schedule.MessageStatus
import repositories.PostApi

class UpdateScheduledMessageUseCase(
    private val scheduleMessageRepository: PostApi,
    private val scheduleMessageMapper: MessageMapper,
) : UpdateScheduledMessageContract {

    override fun invoke(
        scheduleMessage: ScheduleMessage,
        customTime: schedule.ScheduleMessage.ScheduleMessageCustomTime?,
        message: String,
        imagesLinks: List<String>,
    ): Flow<UiResult<ScheduleMessage>> {
        return flow {
            // This is emitted before any network call so the UI can show the message as in
            // progress; copy builds a new object and leaves the caller's message unchanged.
            emit(UiResult.Refreshing(scheduleMessage.copy(status = MessageStatus.EDITING)))

            // With no custom time there is neither an epoch value nor a time zone to send, so the
            // flow ends with a fixed string resource and the repository is never called.
            if (customTime == null) {
                emit(
                    UiResult.Failure(
                        isNetworkError = false,
                        value = scheduleMessage.copy(status = MessageStatus.FAILED_EDITING),
                        errorMessageStringId = R.string.error_failed_to_edit,
                    ),
                )
                return@flow
            }

            // The recipient, channel and thread come from the existing message; only the text,
            // time, zone and attachments come from the parameters.
            val result = scheduleMessageRepository.updateScheduledMessage(
                text = message,
                recipientId = scheduleMessage.sendTo,
                scheduleTime = customTime.toEpochSeconds(),
                scheduleTimeZone = customTime.timezone,
                attachments = imagesLinks,
                channelId = scheduleMessage.channelValue,
                threadId = scheduleMessage.taskId,
            )

            result.handleAsync(
                onSuccess = { success ->
                    emit(UiResult.Success(scheduleMessageMapper.toMessage(success.value)))
                },
                onFailure = { failure ->
                    val errorMessage = failure.errorBody?.string() ?: ""

                    emit(
                        UiResult.Failure(
                            isNetworkError = failure.isNetworkError,
                            errorMessage = errorMessage,
                            value = scheduleMessage.copy(status = MessageStatus.FAILED_EDITING),
                        ),
                    )
                },
            )
        }
    }
}
