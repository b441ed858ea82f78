/*
 * Builds the teammate list stream for a FlowCollector from three parts: TeammatesRepository's
 * conversation DAO, its team chat API and ReplaceTeammatesCoroutine. The database is the only
 * source of what gets emitted, and API data reaches the collector only after it has been written
 * there.
 */
package com.selderia.mobile.data.repositories

import androidx.room.withTransaction
import com.selderia.mobile.data.network.NetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.chat.TeammateMapper.mapTeammate

class TeammatesListCollector(private val teammatesRepository: TeammatesRepository) {

    // Emits the cached teammates as loading, refreshes them from the API, then keeps emitting the cache
    // as success, or as error with the failure if the refresh threw.
    suspend operator fun invoke(collector: FlowCollector<NetworkResponse<Any>>) {
        val cachedTeammatesFlow = teammatesRepository.getDataBase().getConversationDao().observeConversations()
        // first() takes one snapshot, so the loading state already carries existing data before
        // the network call.
        val cachedTeammates = cachedTeammatesFlow.first()
        collector.emit(NetworkResponse.ResourceLoading(cachedTeammates))
        val resultFlow: Flow<NetworkResponse<Any>> = try {
            // A null results list throws here and is handled the same way as a network failure.
            teammatesRepository.getTeamChatApi().getTeammates().results!!.map(::mapTeammate).let {
                // The transaction makes the delete and the insert atomic.
                teammatesRepository.getDataBase().withTransaction { ReplaceTeammatesCoroutine(teammatesRepository, it)() }
            }
            val flow = teammatesRepository.getDataBase().getConversationDao().observeConversations()
            flow.map { NetworkResponse.ResourceSuccess(it) }
        } catch (throwable: Throwable) {
            val flow = teammatesRepository.getDataBase().getConversationDao().observeConversations()
            flow.map { NetworkResponse.ResourceError(throwable, it) }
        }
        collector.emitAll(resultFlow)
    }
}
