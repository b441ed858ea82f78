/*
 * Retrofit interface that creates and deletes inline notes, each answered with an
 * IxleTiaInteractionDto.
 */
package api

import app.ixletia.IxleTiaInteractionDto
import app.interaction.ApiResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface IxleTiaApi {

    @POST("inline-note")
    suspend fun createIxleTia(@Body body: InlineNoteBody):
            ApiResponse<IxleTiaInteractionDto>

    /**
     * Both create calls POST to the same inline-note path. They differ only in the body type
     * serialized, InlineNoteRequest here and InlineNoteBody above.
     */
    @POST("inline-note")
    suspend fun createIxleTiaDraft(@Body body: InlineNoteRequest):
            ApiResponse<IxleTiaInteractionDto>

    @DELETE("inline-note/{note_id}")
    suspend fun deleteIxleTia(@Path("note_id") noteId: String):
            ApiResponse<IxleTiaInteractionDto>

}
