/*
 * Wraps the notes list; each note is modeled with the Contact type.
 */
package api

import app.contact.Contact

data class NotesResponse(
    val notes: List<Contact>,
)
