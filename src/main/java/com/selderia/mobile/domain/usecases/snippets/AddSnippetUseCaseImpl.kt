/*
 * Adds a snippet optimistically. A local placeholder is emitted as refreshing first, then the
 * organization API is asked to save the snippet, and the outcome replaces the placeholder. The
 * placeholder's originId is copied onto the saved snippet, so the caller can match the server
 * result with the item it already shows. On failure the placeholder comes back marked as failed,
 * with a conflict message for status 409 and a generic one otherwise.
 */
package com.selderia.mobile.domain.usecases.snippets

import com.selderia.mobile.R
import app.mapper.MemberChangeMapper
import com.selderia.mobile.presentation.viewmodels.UiResult
import models.MemberChangeType
import models.Snippet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.OrganizationApi
import java.time.LocalDateTime

class AddSnippetUseCaseImpl(
    private val snippetsRepository: OrganizationApi,
    private val snippetMapper: MemberChangeMapper
) : AddSnippetUseCase {

    override fun invoke(
        snippetName: String,
        snippetTemplate: String,
        userId: String?
    ): Flow<UiResult<Snippet>> = flow {
        // One timestamp serves as both the created and updated date, so the placeholder starts
        // with the two equal.
        val currentDateTime = LocalDateTime.now()

        // Placeholder shown before the server answers; id -1 marks it as not yet saved.
        val temporarySnippet = Snippet(
            id = -1,
            name = snippetName,
            template = snippetTemplate,
            ownerId = userId,
            createdDt = currentDateTime.toString(),
            updatedDt = currentDateTime.toString(),
            originId = System.currentTimeMillis(),
            status = MemberChangeType.ADDING_IN_PROGRESS,
        )

        emit(UiResult.Refreshing(temporarySnippet))

        val snippetResultEither = snippetsRepository.addSnippet(
            name = snippetName,
            content = snippetTemplate,
            userId = userId
        )

        // Copying originId from the placeholder links the saved snippet to it; a success whose
        // value is null throws at the non-null assertion.
        snippetResultEither.handleAsync(
            onSuccess = { snippetDto -> emit(UiResult.Success(snippetMapper.toMemberChange(snippetDto.value!!).copy(originId = temporarySnippet.originId))) },
            onFailure = { error ->

                val resourceString = if (error.errorCode == 409) R.string.resource_already_exists_error
                                     else R.string.generic_error
                emit(
                    UiResult.Failure(
                        isNetworkError = error.isNetworkError,
                        value = temporarySnippet.copy(status = MemberChangeType.ADDING_FAILED),
                        errorMessageStringId = resourceString
                    )
                )
            }
        )
    }
}
