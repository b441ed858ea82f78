package app.search

import app.messaging.model.Attachment

/**
 * Count is stored separately and is not guaranteed to equal data's size.
 */
data class ContactsSearchResult(
    val count: Int,
    val data: List<Attachment>,
)
