/*
 * Creates, lists, edits and deletes notes on contacts and unclassified channels through NotesApi.
 * Creation and listing run through safeApiCall and return Result values whose payloads one shared
 * ContactNoteMapper converts to ContactNote. Channel listings are read from a generic JSON copy of
 * the response, while contact listings use the typed notes field. Edits and deletions are passed
 * to helper functions.
 */
package com.selderia.mobile.data.repositories

import api.NoteBody
import api.NotesApi
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.utils.gsonParser
import app.mapper.ContactNoteMapper
import app.contact.Contact
import app.contact.ContactNote
import org.json.JSONObject

class NotesRepository(internal val notesApi: NotesApi) : BaseRepository() {
    private val contactNoteMapper = ContactNoteMapper()

    suspend fun addNoteToChannel(
        channelId: String,
        note: String,
    ): Result<ContactNote> {
        val response =
            safeApiCall { notesApi.createUnclassifiedChannelNote(channelId, NoteBody(content = note)) }
        return response
            .toResult()
            .map({
                // The channel endpoint nests the created note under note, whereas the contact
                // endpoint's value is mapped as it is.
                Result.Success(contactNoteMapper.toContactNote(it.value.note))
            }, {
                // A failure is returned unchanged, so callers see the original error.
                return@map it
            })
    }

    suspend fun addNoteToContact(
        contactId: String,
        note: String,
    ): Result<ContactNote> {
        val response = safeApiCall { notesApi.createContactNote(contactId, NoteBody(note)) }
        return response
            .toResult()
            .map({
                Result.Success(contactNoteMapper.toContactNote(it.value))
            }, {
                return@map it
            })
    }

    suspend fun getChannelNotes(channelId: String): Result<List<ContactNote>> {
        val response = safeApiCall { notesApi.getUnclassifiedChannelNotes(channelId) }
        return when (response) {
            is Result.Success -> {
                // The response is serialized back to JSON so results.notes can be picked out by
                // path; org.json throws JSONException if either key is missing.
                val responseGson = gsonParser.toJson(response.value)
                val contacts =
                    JSONObject(responseGson).getJSONObject("results").getJSONArray("notes").toString()
                val contactModels: List<Contact> =
                    gsonParser.fromJson(contacts, Array<Contact>::class.java).toList()
                Result.Success(contactModels.map {
                    contactNoteMapper.toContactNote(it)
                })
            }
            is Result.Failure -> response
        }
    }

    suspend fun getContactNotes(contactId: String): Result<List<ContactNote>> {
        val response = safeApiCall { notesApi.getContactNotes(contactId) }
        return when (response) {
            is Result.Success -> {
                // A null notes list yields an empty Result.Failure rather than an empty success;
                // an empty list still succeeds.
                val notes = (response.value.notes ?: return Result.Failure())
                Result.Success(notes.map { contactNote ->
                    contactNoteMapper.toContactNote(contactNote)
                })
            }
            is Result.Failure -> response
        }
    }

    // The note edits and deletions under the names the view models call (they wrap each in
    // safeApiCall).
    suspend fun deleteContactNote(contactId: String, noteId: Int) =
        DeleteContactNoteCoroutine(this, contactId, noteId)()

    /**
     * Unlike the contact deletion, this passes the api straight to a top-level function.
     */
    suspend fun deleteChannelNote(channelId: String, noteId: Int) =
        deleteChannelNoteInvoke(notesApi, channelId, noteId)

    suspend fun editNoteContactAction(contactId: String, noteId: Int, note: String) =
        EditNoteContactAction(this, contactId, noteId, note)()

    suspend fun editNoteChannelAction(channelId: String, noteId: Int, note: String) =
        EditNoteChannelAction(this, channelId, noteId, note)()
}
