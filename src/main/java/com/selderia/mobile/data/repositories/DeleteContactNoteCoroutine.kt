/*
 * Deletes one note of one contact through the repository's notes API when invoked.
 */
package com.selderia.mobile.data.repositories

class DeleteContactNoteCoroutine(
    private val notesRepository: NotesRepository,
    private val contactId: String,
    private val noteId: Int
) {

    suspend operator fun invoke() =
        notesRepository.notesApi.deleteContactNote(contactId, noteId)
}
