/*
 * Retrofit interface to post a comment on an interaction and to list an interaction's comments,
 * both as NoteDto inside ApiResponse.
 */
package api

import app.interaction.ApiResponse
import app.message.body.PostInteractionCommentBody
import app.interaction.comment.NoteDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InteractionCommentApi {

    @POST("interaction-comments")
    suspend fun postInteractionComment(@Body body: PostInteractionCommentBody):
            ApiResponse<NoteDto>

    /**
     * Same path as the POST, with interaction_id appended as a query parameter.
     */
    @GET("interaction-comments")
    suspend fun getInteractionComments(@Query("interaction_id") interactionId: String):
            ApiResponse<List<NoteDto>>
}
