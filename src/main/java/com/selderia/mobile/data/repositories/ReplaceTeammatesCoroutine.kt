/*
 * Replaces the cached teammates: it empties the conversation table, then inserts the given list,
 * and TeammatesListCollector runs it inside a Room transaction.
 */
package com.selderia.mobile.data.repositories

import models.Teammate

class ReplaceTeammatesCoroutine(
    private val teammatesRepository: TeammatesRepository,
    private val teammates: List<Teammate>
) {

    suspend operator fun invoke() {
        teammatesRepository.getDataBase().getConversationDao().deleteAllConversations()
        teammatesRepository.getDataBase().getConversationDao().insertConversations(teammates)
    }
}
