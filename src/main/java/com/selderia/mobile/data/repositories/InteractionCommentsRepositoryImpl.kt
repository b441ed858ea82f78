/*
 * Fetches and posts comments on an interaction through InteractionCommentApi and converts the
 * responses into InteractionComment models. Each method runs its API call inside safeApiCall and
 * turns it into a Result. It then passes that Result to handleAsyncAndReturnNewResource with two
 * branches: success maps through NoteDtoMapper, and failure is returned unchanged.
 */
package com.selderia.mobile.data.repositories

import api.InteractionCommentApi
import app.message.body.PostInteractionCommentBody
import com.selderia.mobile.data.network.Result
import repositories.GroupApi
import app.mapper.NoteDtoMapper
import app.interaction.comment.InteractionComment

class InteractionCommentsRepositoryImpl constructor(
    private val interactionCommentsApi: InteractionCommentApi,
) : BaseRepository(),
    GroupApi {
    /**
     * One mapper instance serves both methods.
     */
    private val interactionCommentMapper = NoteDtoMapper()

    /**
     * On success the list is mapped element by element, so an empty response gives an empty list.
     */
    override suspend fun getInteractionComments(interactionId: String): Result<List<InteractionComment>> {
        return handleAsyncAndReturnNewResource(
            result = safeApiCall {
                interactionCommentsApi.getInteractionComments(interactionId)
            }.toResult(),
            onSuccess = {
                Result.Success(it.value.map(interactionCommentMapper::toNote))
            },
            onFailure = { it },
        )
    }

    override suspend fun postInteractionComment(
        interactionId: String,
        comment: String,
    ): Result<InteractionComment> {
        return handleAsyncAndReturnNewResource(
            result = safeApiCall {
                interactionCommentsApi.postInteractionComment(
                    PostInteractionCommentBody(
                        interactionId = interactionId,
                        comment = comment,
                    ),
                )
            }.toResult(),
            onSuccess = {
                Result.Success(interactionCommentMapper.toNote(it.value))
            },
            onFailure = { it },
        )
    }
}
