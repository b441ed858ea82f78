/*
 * Holds contacts grouped into lists keyed by a character, plus a count.
 */
package app.search

import contact.dto.Contact

data class GroupedContactsSearchResult(
    val count: Int,
    val data: Map<Char, List<Contact>>,
)
