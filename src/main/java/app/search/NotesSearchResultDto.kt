/*
 * Notes search result whose data is a list of contacts, plus a count.
 */
package app.search

import app.contact.Contact

data class NotesSearchResultDto(
    val count: Int,
    val data: List<Contact>,
)
