/*
 * Retrofit endpoints that list, create, update and delete snippets, each with MemberChangeDto as
 * its result type.
 */
package api

import app.interaction.ApiResponse
import models.MemberChangeDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SnippetApi {

    @GET("snippet")
    suspend fun getSnippets(): ApiResponse<List<MemberChangeDto?>?>

    @POST("snippet")
    suspend fun createSnippet(@Body body: SnippetCreateRequest): ApiResponse<MemberChangeDto?>

    /**
     * snippetId is a non-null Int path segment, so update and delete cannot hit the null-path
     * failure, and both use the same snippet_id route.
     */
    @PUT("snippet/{snippet_id}")
    suspend fun updateSnippet(@Path("snippet_id") snippetId: Int, @Body body: SnippetUpdateRequest): ApiResponse<MemberChangeDto?>

    @DELETE("snippet/{snippet_id}")
    suspend fun deleteSnippet(@Path("snippet_id") snippetId: Int): ApiResponse<MemberChangeDto>

}
