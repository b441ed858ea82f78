/*
 * Pairs matched task entries with a separately reported count of them.
 */
package app.search

import app.search.model.SearchedTaskDto

data class TasksSearchResult(
    val count: Int,
    val data: List<SearchedTaskDto>,
)
