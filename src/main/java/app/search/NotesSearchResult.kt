/*
 * Pairs matched contact notes with a separately reported count of them.
 */
package app.search

import app.contact.ContactNote

data class NotesSearchResult(
    val count: Int,
    val data: List<ContactNote>,
)
