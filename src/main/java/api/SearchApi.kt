/*
 * Retrofit interface for paged full-text search.
 */
package api

import app.search.FullSearchResults
import app.interaction.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import search.FullTextSearchBody

interface SearchApi {

    /**
     * page and page_size travel as query parameters and the criteria travel in the JSON body, so
     * moving between pages resends the same FullTextSearchBody.
     */
    @POST("search-v2")
    suspend fun search(
        @Query("page") page: Int, @Query("page_size") pageSize: Int,
        @Body body: FullTextSearchBody
    ): ApiResponse<FullSearchResults>
}
