/*
 * Implements ScheduleMessageBinding, used by the tomorrow, Monday and custom-time schedulers, as a
 * cold Flow whose body delegates to an eight-argument invoke that takes this instance first;
 * nothing is sent until collection.
 */
package com.selderia.mobile.domain.usecases.schedulemessage

import android.net.Uri
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.presentation.viewmodels.UiResult
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.mapper.MessageMapper
import app.schedule.ScheduleMessage
import repositories.FileUploadApi
import repositories.PostApi

/**
 * Internal fields let same-module code, such as that invoke, reach both APIs, the mapper and
 * preferences.
 */
class ScheduleMessageUseCaseImpl(
    internal val scheduleMessageRepository: PostApi,
    internal val mediaRepository: FileUploadApi,
    internal val scheduleMessageMapper: MessageMapper,
    internal val userPreferences: UserPreferences,
) : ScheduleMessageBinding {
    /**
     * A null files list is passed on as empty.
     */
    override operator fun invoke(
        channelId: String,
        text: String,
        threadId: String,
        duration: Long,
        timezone: String,
        time: LocalDateTime,
        files: List<Uri>?,
    ): Flow<UiResult<ScheduleMessage>> = flow {
        // Callers pass (from, to, message) in (channelId, text, threadId), as the first commit's
        // ScheduleMessageInvokeCoroutine(threadId, files, time, channelId, text, ..) took them.
        invoke(this@ScheduleMessageUseCaseImpl, threadId, files.orEmpty(), time, channelId, text, timezone, duration)
    }
}
