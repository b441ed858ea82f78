/*
 * Each snippet operation sends one request through snippetsApi inside safeApiCall, and toResult
 * turns the outcome into a Result for the caller. Create, list, delete and update all follow this
 * same path. Only the list call reshapes the returned value afterwards.
 */
package com.selderia.mobile.data.repositories

import api.SnippetApi
import repositories.OrganizationApi
import models.MemberChangeDto
import api.SnippetCreateRequest
import api.SnippetUpdateRequest
import com.selderia.mobile.data.network.Result

/**
 * This class implement methods to request snippets.
 *
 * @property snippetsApi API to make requests to snippets.
 *
 * @see BaseRepository
 */
class SnippetRepository(
    private val snippetsApi: SnippetApi
) : BaseRepository(), OrganizationApi {

    /**
     * userId may be null, and it goes into the create request unchanged.
     */
    override suspend fun addSnippet(
        name: String,
        content: String,
        userId: String?
    ): Result<MemberChangeDto?> =
        toResult(safeApiCall {
            snippetsApi.createSnippet(
                SnippetCreateRequest(
                    name,
                    content,
                    userId
                )
            )
        })

    /**
     * Only the success branch is rebuilt: null entries are removed and a null list becomes an
     * empty one, so a successful result never holds null. Any other Result is returned unchanged
     * by the second lambda.
     */
    override suspend fun getSnippets(): Result<List<MemberChangeDto>> =
        toResult(safeApiCall {
            snippetsApi.getSnippets()
        }).map({ Result.Success(it.value?.filterNotNull() ?: emptyList()) }, { it })

    /**
     * Unlike add and update, the declared success value here is non-null.
     */
    override suspend fun deleteSnippet(id: Int): Result<MemberChangeDto> =
        toResult(safeApiCall {
            snippetsApi.deleteSnippet(
                id
            )
        })

    override suspend fun updateSnippet(
        id: Int,
        name: String,
        template: String,
        isApplyToAllMembersNeeded: Boolean
    ): Result<MemberChangeDto?> =
        toResult(safeApiCall {
            snippetsApi.updateSnippet(
                id, SnippetUpdateRequest(
                    name,
                    template,
                    isApplyToAllMembersNeeded
                )
            )
        })
}
