package com.selderia.mobile.data.repositories

import notes.InlineNoteRequest
import app.interaction.ApiResponse

/**
 * The request carries the channel, message id and note text as given; it creates a draft note.
 */
class AddIxleTiaAction(
    private val repository: InlineNotesRepository,
    private val msgId: Long,
    private val channelId: String,
    private val note: String
) : API<ApiResponse<Unit>> by API({ repository.inlineNotesApi.createIxleTiaDraft(body = InlineNoteRequest(
    channelId = channelId, message = note, msgId = msgId
)) })
