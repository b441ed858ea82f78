/*
 * Edits a snippet as a cold flow that starts only when collected. It first emits a Refreshing
 * result holding a locally built snippet marked as editing in progress, then calls the repository
 * update. It then emits either the server's snippet, mapped, as Success, or a Failure that carries
 * the same local snippet marked as failed. The HTTP error code picks the message resource shown
 * with a failure.
 */
package com.selderia.mobile.domain.usecases.snippets

import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.UiResult
import java.net.HttpURLConnection
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.mapper.MemberChangeMapper
import models.MemberChangeType
import models.Snippet
import repositories.OrganizationApi

class EditSnippetUseCaseImpl(
    private val snippetsRepository: OrganizationApi,
    private val snippetMapper: MemberChangeMapper
) : EditSnippetUseCase {
    override fun editSnippet(
        id: Int,
        name: String,
        template: String,
        isApplyToAllMembersNeeded: Boolean
    ): Flow<UiResult<Snippet>> = flow {

        // One timestamp is read so the placeholder's created and updated fields get the same
        // string.
        val now = LocalDateTime.now()
        // Local placeholder shown while the edit is being sent to the server
        val localSnippetUpdateInProgress = Snippet(
            id = id,
            name = name,
            template = template,
            createdDt = now.toString(),
            updatedDt = now.toString(),
            status = MemberChangeType.EDITING_IN_PROGRESS,
        )
        // This is emitted before the network call, so collectors can show the edit at once;
        // nothing more is emitted until updateSnippet returns.
        emit(UiResult.Refreshing(localSnippetUpdateInProgress))
        val result = snippetsRepository.updateSnippet(
            id = id,
            name = name,
            template = template,
            isApplyToAllMembersNeeded = isApplyToAllMembersNeeded
        )

        result.handleAsync(
            onSuccess = { successResponse ->
                val response = snippetMapper.toMemberChange(successResponse.value!!)
                emit(UiResult.Success(response))
            },
            onFailure = { error ->
                val errorMessageId = when (error.errorCode) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> R.string.error_auth
                    // Only 401 and 409 get specific messages; any other error code falls through
                    // to the unknown-error message.
                    HttpURLConnection.HTTP_CONFLICT -> R.string.error_snippet_already_exists
                    else -> R.string.error_ui_unknown
                }
                emit(
                    UiResult.Failure(
                        isNetworkError = error.isNetworkError,
                        errorMessageStringId = errorMessageId,
                        value = localSnippetUpdateInProgress.copy(status = MemberChangeType.EDITING_FAILED),
                    )
                )
            }
        )
    }
}
