package com.selderia.mobile.data.repositories

import api.IxleTiaApi
import com.selderia.mobile.data.network.Result
import app.interaction.Interaction
import app.model.ChannelType
import notes.InlineNoteBody
import repositories.CallApi

class InlineNotesRepository(
    private val inlineNotesApi: IxleTiaApi,
) : BaseRepository(), CallApi {
    /**
     * Returns the API result wrapped by toResult without further mapping.
     */
    override suspend fun addIxleTiaForContact(
        msgId: Long,
        contactId: String,
        note: String
    ) = toResult(
        safeApiCall { inlineNotesApi.createIxleTia(InlineNoteBody(msgId, note, contactId)) }
    )

    /**
     * On success the response is converted to an Interaction using the given channel type and
     * value; failures pass through unchanged.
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
     * Passes null for the note text, so this action only reads by message, contact and note id.
     */
    override suspend fun getIxleTia(msgId: Long, contactId: String, noteId: String) =
        toResult(safeApiCall(AddIxleTiaAction(msgId, null, this, contactId, noteId)))
}
