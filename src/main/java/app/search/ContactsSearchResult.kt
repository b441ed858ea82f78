/*
 * Holds matched contact entries together with a separate reported count of them.
 */
package app.search

import app.search.model.SearchedContactDto

data class ContactsSearchResult(
    val count: Int,
    val data: List<SearchedContactDto>,
)
