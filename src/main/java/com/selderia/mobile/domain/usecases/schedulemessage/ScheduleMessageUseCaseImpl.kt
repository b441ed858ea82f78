package com.selderia.mobile.domain.usecases.schedulemessage

import android.net.Uri
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.presentation.viewmodels.UiResult
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.mapper.MessageMapper
import models.Message
import repositories.FileUploadApi
import repositories.PostApi
import usecases.ScheduleMessageBinding

/**
 * Shared scheduler behind the tomorrow, Monday and custom-time entry points; the mapper may be
 * null.
 */
class ScheduleMessageUseCaseImpl(
    private val scheduleMessageRepository: PostApi,
    private val mediaRepository: FileUploadApi,
    private val scheduleMessageMapper: MessageMapper?,
    private val userPreferences: UserPreferences,
) : ScheduleMessageBinding {
    /**
     * The work is delegated to ScheduleMessageInvokeCoroutine, which gets this instance, and it
     * runs only when the returned flow is collected.
     */
    override operator fun invoke(
        channelId: String,
        text: String,
        threadId: String,
        duration: Long,
        timezone: String,
        time: LocalDateTime,
        files: List<Uri>?,
    ): Flow<UiResult<Message>> = flow(
        ScheduleMessageInvokeCoroutine(
            threadId, files, time, channelId, text, timezone, this, duration,
        )
    )
}
