/*
 * Holds one contact-note edit; invoke() wraps the text in a NoteBody and sends it via
 * updateContactNote.
 */
package com.selderia.mobile.data.repositories

import api.NoteBody

class EditNoteContactAction(
    private val notesRepository: NotesRepository,
    private val contactId: String,
    private val noteId: Int,
    private val note: String,
) {
    suspend operator fun invoke() = notesRepository.notesApi.updateContactNote(
        contactId, noteId, NoteBody(note)
    )
}
