/*
 * Pairs matched message results with a separately reported count of them.
 */
package app.search

import app.messaging.MessageResult

data class InteractionsSearchResult(
    val count: Int,
    val data: List<MessageResult>,
)
