/*
 * Note calls for contacts and channels each go through safeApiCall, and toResult turns the outcome
 * into a Result. Deleting a note also turns a successful response into an Interaction built from
 * the caller's channel type and value. The top-level extension sends a Result to one of two
 * suspend handlers, depending on whether it is a success or a failure.
 */
package com.selderia.mobile.data.repositories

import api.IxleTiaApi
import app.interaction.ApiResponse
import com.selderia.mobile.data.network.Result
import app.interaction.Interaction
import app.model.ChannelType
import api.InlineNoteBody
import repositories.CallApi

class InlineNotesRepository(
    internal val inlineNotesApi: IxleTiaApi,
) : BaseRepository(), CallApi {
    /**
     * Message id, note text and contact id go in one body, in that order.
     */
    override suspend fun addIxleTiaToContact(
        msgId: Long,
        contactId: String,
        note: String
    ) = toResult(safeApiCall { inlineNotesApi.createIxleTia(InlineNoteBody(msgId, note, contactId)) })

    /**
     * The first map lambda builds the Interaction from the response value, and the second returns
     * its input unchanged, so a non-success result passes on as is.
     */
    override suspend fun deleteIxleTia(
        noteId: String,
        channelType: ChannelType,
        channelValue: String,
    ): Result<Interaction> =
        toResult(safeApiCall { inlineNotesApi.deleteIxleTia(noteId) }).map({
            Result.Success(
                it.value.toInteraction(channelType, channelValue)
            )
        }) { it }

    /**
     * Adds the note to an unclassified channel, as a draft request keyed by channel id.
     */
    override suspend fun addIxleTiaToChannel(msgId: Long, channelId: String, note: String) =
        toResult(safeApiCall(AddIxleTiaAction(this, msgId, channelId, note)))
}

/**
 * The same as handleAsyncAndReturnNewResource(result, onSuccess, onFailure), called on the result.
 */
suspend fun <T, J> Result<T>.handleAsyncAndReturnNewResource(
    asyncFunction: suspend (Result.Success<T>) -> Result<J>,
    defaultErrorCreator: suspend (Result.Failure) -> Result<J>
): Result<J> = when (this) {
    is Result.Failure -> defaultErrorCreator(this)
    is Result.Success -> asyncFunction(this)
}
