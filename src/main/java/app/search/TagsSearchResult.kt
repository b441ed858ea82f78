/*
 * Pairs matched tag entries with a separately reported count of them.
 */
package app.search

import app.search.model.SearchedTagDto

data class TagsSearchResult(
    val count: Int,
    val data: List<SearchedTagDto>,
)
