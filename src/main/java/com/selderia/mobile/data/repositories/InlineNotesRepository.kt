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
     * Returns the API result wrapped by toResult without further mapping.
     */
    override suspend fun addIxleTiaToContact(
        msgId: Long,
        contactId: String,
        note: String
    ) = (safeApiCall { inlineNotesApi.createIxleTia(InlineNoteBody(msgId, note, contactId)) }).toResult()

    /**
     * On success the response is converted to an Interaction using the given channel type and
     * value; failures pass through unchanged.
     */
    override suspend fun deleteIxleTia(
        noteId: String,
        channelType: ChannelType,
        channelValue: String,
    ): Result<Interaction> =
        (safeApiCall { inlineNotesApi.deleteIxleTia(noteId) }).toResult().map({
            Result.Success(
                it.value.toInteraction(channelType, channelValue)
            )
        }) { it }

    /**
     * Adds the note to an unclassified channel, as a draft request keyed by channel id.
     */
    override suspend fun addIxleTiaToChannel(msgId: Long, channelId: String, note: String) =
        (safeApiCall(AddIxleTiaAction(this, msgId, channelId, note))).toResult()
}

/**
 * Unlike unwrapResult, null results map to a failure with code 500 rather than a null code.
 */
fun <T> Result<ApiResponse<T>>.toResult(): Result<T> =
    when (this) {
        is  Result.Failure -> this
        is Result.Success -> this.value.results?.let {
            Result.Success(it)
        } ?: Result.Failure(errorCode = 500)
    }

/**
 * Outer [result] has not been handled yet, pass it to function to handle failure using [onFailure]
 * and success etc using [onSuccess]
 */

suspend fun <T, J> handleAsyncAndReturnNewResource(
    result: Result<T>,
    onSuccess: suspend (Result.Success<T>) -> Result<J>,
    onFailure: suspend (result: Result.Failure) -> Result.Failure
): Result<J> = when (result) {
    is Result.Failure -> onFailure(result)
    is Result.Success -> onSuccess(result)
}

/**
 * Same as the variant above but keeps the success type, so onSuccess must return the same T.
 */
suspend fun <T> handleAsyncAndReturnResource(
    result: Result<T>,
    onSuccess: suspend (Result.Success<T>) -> Result<T>,
    onFailure: suspend (result: Result.Failure) -> Result.Failure
) = when (result) {
    is Result.Failure -> onFailure(result)
    is Result.Success -> onSuccess(result)
}

private const val TAG = "InlineNotesRepository"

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
