package app.search

import app.messaging.model.Chat

/**
 * Count is stored apart from data; countsMatch requires them equal.
 */
data class TasksSearchResult(
    val count: Int,
    val data: List<Chat>,
)
