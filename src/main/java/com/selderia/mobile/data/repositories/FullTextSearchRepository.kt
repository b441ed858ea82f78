package com.selderia.mobile.data.repositories

import api.TextSearchApi
import repositories.SearchApi
import search.FullTextSearchBody
import searchtypes.SearchType

class FullTextSearchRepository(
    private val textSearchApi: TextSearchApi
) : BaseRepository(), SearchApi {

    /**
     * pageNumber and pageSize go to the API unchanged, so paging base and limits are whatever the
     * endpoint expects. An empty types list is sent as given.
     */
    override suspend fun searchText(
        text: String,
        pageNumber: Int,
        pageSize: Int,
        types: List<SearchType>
    ) =
        safeApiCall {
            textSearchApi.search(
                page = pageNumber,
                pageSize = pageSize,
                body = FullTextSearchBody(
                    contentToSearch = text,
                    types = types
                )
            )
        }.toResult()
}
