package app.search

import app.messaging.model.Link

/**
 * Count is stored apart from data; countsMatch requires them equal.
 */
data class TagsSearchResult(
    val count: Int,
    val data: List<Link>,
)
