/*
 * Note create, read, update and delete calls for two owners, contacts and unclassified channels,
 * with matching paths. In each path the owner id fills {id}, and the note id is an Int. Creates
 * and updates target the notes_v2 paths, while reads and deletes use notes, so changing one set of
 * paths does not move the other.
 */
package api

import app.interaction.ApiResponse
import app.contact.Contact
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface NotesApi {
    /**
     * Returns NotesResponse unwrapped, whereas the channel read is typed Any.
     */
    @GET("contacts/{id}/notes")
    suspend fun getContactNotes(
        @Path("id") contactId: String,
    ): NotesResponse

    /**
     * Creates and updates reply with a Contact inside ApiResponse.
     */
    @POST("contacts/{id}/notes_v2")
    suspend fun createContactNote(
        @Path("id") contactId: String,
        @Body body: NoteBody,
    ): ApiResponse<Contact>

    @PUT("contacts/{id}/notes_v2/{note_id}")
    suspend fun updateContactNote(
        @Path("id") contactId: String,
        @Path("note_id") noteId: Int,
        @Body body: NoteBody,
    ): ApiResponse<Contact>

    @DELETE("contacts/{id}/notes/{note_id}")
    suspend fun deleteContactNote(
        @Path("id") contactId: String,
        @Path("note_id") noteId: Int,
    ): Any

    @GET("unclassified-channels/{id}/notes")
    suspend fun getUnclassifiedChannelNotes(
        @Path("id") channelId: String,
    ): Any

    /**
     * Only this create returns a CreateUnclassifiedChannelNoteResult rather than a Contact.
     */
    @POST("unclassified-channels/{id}/notes_v2")
    suspend fun createUnclassifiedChannelNote(
        @Path("id") channelId: String,
        @Body body: NoteBody,
    ): ApiResponse<CreateUnclassifiedChannelNoteResult>

    @PUT("unclassified-channels/{id}/notes_v2/{note_id}")
    suspend fun updateUnclassifiedChannelNote(
        @Path("id") channelId: String,
        @Path("note_id") noteId: Int,
        @Body body: NoteBody,
    ): ApiResponse<Contact>

    @DELETE("unclassified-channels/{id}/notes/{note_id}")
    suspend fun deleteUnclassifiedChannelNote(
        @Path("id") channelId: String,
        @Path("note_id") noteId: Int,
    ): Any
}
