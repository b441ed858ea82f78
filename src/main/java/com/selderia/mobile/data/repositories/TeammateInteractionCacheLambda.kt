/*
 * On each invoke, passes the list fixed at construction to the attachment DAO's updateAll.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.attachmentDao

import app.chat.model.TeamChatInteractionEntity

class TeammateInteractionCacheLambda(
    private val teamChatRepository: TeamChatRepository,
    private val list: List<TeamChatInteractionEntity>
) {
    suspend operator fun invoke() {
        teamChatRepository.database.attachmentDao
            .updateAll(list)
    }
}
