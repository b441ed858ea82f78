/*
 * Wraps one request that creates an inline-note draft as a suspend function object, so callers run
 * it by invoking it with no arguments.
 */
package com.selderia.mobile.data.repositories

import api.InlineNoteRequest
import app.ixletia.IxleTiaInteractionDto
import app.interaction.ApiResponse

class AddIxleTiaAction(
    private val repository: InlineNotesRepository,
    private val msgId: Long,
    private val channelId: String,
    private val note: String
) : suspend () -> ApiResponse<IxleTiaInteractionDto> {
    /**
     * Each call sends a new request built from the same constructor values, and no response is
     * cached between calls.
     */
    override suspend fun invoke(): ApiResponse<IxleTiaInteractionDto> =
        repository.inlineNotesApi.createIxleTiaDraft(body = InlineNoteRequest(
            channelId = channelId, message = note, msgId = msgId
        ))
}
