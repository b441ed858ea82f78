package com.selderia.mobile.domain.usecases.snippets

import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.OrganizationApi

class DeleteSnippetUseCaseImpl(
    private val snippetsRepository: OrganizationApi
) : DeleteSnippetUseCase {

    /**
     * Invocation function that deletes the provided snippet and returns a corresponding UI result related to the request.
     *
     * @param snippetId - The id of the snippet to be deleted.
     *
     */
    override fun invoke(snippetId: Int): Flow<UiResult<Int>> = flow {
        // Emits the id before the request so the UI can mark that entry as being deleted.
        emit(UiResult.Refreshing(snippetId))

        val snippetResultEither = snippetsRepository.deleteSnippet(id = snippetId)

        // Success carries only the id, since nothing is returned for a deleted snippet.
        snippetResultEither.handleAsync(
            onSuccess = { emit(UiResult.Success(snippetId)) },
            onFailure = { error ->
                val resourceString = if (error.errorCode == 404) R.string.exercise_not_found
                                     else R.string.generic_error

                emit(
                    UiResult.Failure(
                        isNetworkError = error.isNetworkError,
                        errorMessageStringId = resourceString
                    )
                )
            }
        )

    }
}
