/*
 * Runs a paged full-text search by passing the page, page size, query text and type filter to the
 * injected search API, and turns the wrapped call into a Result.
 */
package com.selderia.mobile.data.repositories

import app.search.FullSearchResults
import com.selderia.mobile.data.network.Result
import repositories.SearchApi
import search.FullTextSearchBody
import search.SearchType

class FullTextSearchRepository(
    private val textSearchApi: api.SearchApi
) : BaseRepository(), SearchApi {

    override suspend fun search(
        pageNumber: Int,
        pageSize: Int,
        text: String,
        types: List<SearchType>
    ): Result<FullSearchResults> =
        safeApiCall {
            // The text and type list travel in the request body, while paging goes as separate
            // arguments.
            textSearchApi.search(
                page = pageNumber,
                pageSize = pageSize,
                body = FullTextSearchBody(
                    query = text,
                    type = types
                )
            )
        }.toResult()
}
