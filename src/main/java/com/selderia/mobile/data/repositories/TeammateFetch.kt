/*
 * Emits a conversation's local snapshot as loading, then refreshes that conversation's teammate
 * from the remote teammate list. Afterwards it forwards the database's conversation flow, mapped
 * to success after the refresh or to error carrying the thrown exception. Because it collects an
 * observing flow, the call does not return until that flow completes.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.conversationDao

import androidx.room.withTransaction
import app.chat.TeammateMapper
import com.selderia.mobile.data.network.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import models.Teammate

/**
 * Fetches the teammate information using an offline-first strategy: the local
 * snapshot is emitted as loading before triggering the remote update; the
 * local source is then emitted as success, or as error when the update fails.
 */
internal suspend fun TeammateFetch(
    repository: TeammatesRepository,
    conversationId: String,
    chatId: String,
    userId: String,
    collector: FlowCollector<NetworkResponse<Teammate>>
) {
    val cached =
        repository.dataBase.conversationDao.observeConversation(conversationId).first()

    collector.emit(
        NetworkResponse.ResourceLoading(cached)
    )

    // The try/catch is an expression, so whichever branch finishes yields the flow that is
    // collected at the end.
    try {
        val teammatesResponse = repository.teammateApi.getTeammates()
        // Only entries whose userId matches are kept. When results is null, the database write is
        // skipped.
        val teammateMapped =
            teammatesResponse.results
                ?.filter { it.userId == userId }
                ?.map { TeammateMapper.mapTeammate(it) }

        if (teammateMapped != null) {
            // Teammates are replaced only when exactly one entry matches. For example, zero or two
            // matches leave the stored teammates untouched.
            if (teammateMapped.size == 1) {
                repository.dataBase.withTransaction {
                    repository.dataBase.conversationDao.replaceTeammates(chatId, teammateMapped)
                }
            }
        }

        repository.dataBase.conversationDao.observeConversation(conversationId)
            .map { distinct ->
                NetworkResponse.ResourceSuccess(distinct)
            }
    } catch (throwable: Throwable) {
        // Any Throwable from the API call, the mapping or the database write switches the stream
        // to error, while the emitted values still carry the stored conversation.
        repository.dataBase.conversationDao.observeConversation(conversationId)
            .map { distinct ->
                NetworkResponse.ResourceError(throwable, distinct)
            }
    }.collect(collector)
}
