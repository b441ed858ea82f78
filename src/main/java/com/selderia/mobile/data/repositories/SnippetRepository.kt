package com.selderia.mobile.data.repositories

import api.SnippetApi
import repositories.OrganizationApi
import models.MemberChangeDto
import requests.SnippetCreateRequest
import requests.SnippetUpdateRequest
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
     * Builds the create request from name, template and user id in that order; failures come back
     * as a Result rather than a thrown exception.
     */
    override suspend fun addSnippet(
        snippetName: String,
        snippetTemplate: String,
        userId: String
    ): Result<MemberChangeDto> =
        toResult(safeApiCall {
            snippetsApi.createSnippet(
                SnippetCreateRequest(
                    snippetName,
                    snippetTemplate,
                    userId
                )
            )
        })

    /**
     * Returns the whole snippet list in one call, with no paging.
     */
    override suspend fun getSnippets(): Result<List<MemberChangeDto>> =
        toResult(safeApiCall {
            snippetsApi.getSnippets()
        })

    /**
     * The deleted snippet is identified only by its numeric id.
     */
    override suspend fun deleteSnippet(snippetId: Int): Result<MemberChangeDto> =
        toResult(safeApiCall {
            snippetsApi.deleteSnippet(
                snippetId
            )
        })

    /**
     * The id goes in the path argument, and the request body carries name, template and the shared
     * flag.
     */
    override suspend fun updateSnippet(
        snippetId: Int,
        snippetName: String,
        snippetTemplate: String,
        shared: Boolean
    ): Result<MemberChangeDto> =
        toResult(safeApiCall {
            snippetsApi.updateSnippet(
                snippetId, SnippetUpdateRequest(
                    snippetName,
                    snippetTemplate,
                    shared
                )
            )
        })
}
