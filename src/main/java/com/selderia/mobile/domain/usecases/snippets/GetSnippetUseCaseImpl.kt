/*
 * Loads every snippet as a cold flow that starts only when collected. It emits Idle, fetches the
 * list from the repository, and then emits one result. That result is either the list mapped item
 * by item as Success, or a Failure with the network flag and the error body text.
 */
package com.selderia.mobile.domain.usecases.snippets

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.mapper.MemberChangeMapper
import models.Snippet
import repositories.OrganizationApi

class GetSnippetUseCaseImpl(
    private val snippetsRepository: OrganizationApi,
    private val snippetMapper: MemberChangeMapper
) : GetSnippetsUseCase {
    override fun invoke(): Flow<UiResult<List<Snippet>>> = flow {
        // Idle is emitted rather than a placeholder, so no list value exists before the response
        // arrives.
        emit(UiResult.Idle)
        val result = snippetsRepository.getSnippets()
        result.handleAsync(
            onSuccess = { success ->
                val response = success.value.map { snippetMapper.toMemberChange(it) }
                emit(UiResult.Success(response))
            },
            onFailure = { error ->
                emit(
                    UiResult.Failure(
                        isNetworkError = error.isNetworkError,
                        errorMessage = error.errorBody?.string() ?: ""
                    )
                )
            }
        )
    }
}
