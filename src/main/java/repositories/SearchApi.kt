package repositories

import app.search.FullSearchResults
import com.selderia.mobile.data.network.Result
import search.SearchType

/**
 * The full-text search repository (implemented by FullTextSearchRepository): one page of results
 * across contacts, messages, notes, tasks and tags.
 */
interface SearchApi {
    suspend fun search(
        pageNumber: Int,
        pageSize: Int,
        text: String,
        types: List<SearchType>
    ): Result<FullSearchResults>
}
