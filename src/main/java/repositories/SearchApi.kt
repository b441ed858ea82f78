package repositories

import app.filter.SearchType
import app.search.FullSearchResults
import com.selderia.mobile.data.network.Result

/**
 * limit and offset page through the results; searchType lists which kinds to search.
 */
interface SearchApi {
    suspend fun search(
        query: String,
        limit: Int,
        offset: Int,
        searchType: List<SearchType>
    ): Result<FullSearchResults>
}
