/*
 * Turns the repository's one-shot comment fetch into a cold flow of UI states: Idle first, then a
 * single Success holding the comment list or a single Failure.
 */
package com.selderia.mobile.domain.usecases.message.comments

import app.interaction.comment.InteractionComment
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.GroupApi

class GetInteractionCommentsUseCase(
    private val interactionCommentsRepository: GroupApi,
) : GetInteractionCommentsPort {
    override fun getInteractionComments(interactionId: String): Flow<UiResult<List<InteractionComment>>> =
        flow {
            // Emitted before the request so collectors have a state while the call is pending;
            // every new collection repeats the request.
            emit(UiResult.Idle)
            // On failure the message falls back to a fixed text when no error body is present.
            val result = interactionCommentsRepository.getInteractionComments(interactionId)
            // First handler runs on success, second on failure
            result.fold(
                { success ->
                    emit(UiResult.Success(success.value))
                },
                { failure ->
                    emit(
                        UiResult.Failure(
                            isNetworkError = failure.isNetworkError,
                            errorMessage = failure.errorBody?.string() ?: "Something went wrong, contact support for help.",
                        ),
                    )
                },
            )
        }
}
