/*
 * Drives a cache-then-network load of active channel inboxes into a flow collector. It first emits
 * a loading state holding one snapshot of the cached channels, then fetches inboxes from the API
 * and, if a list comes back, replaces the channel table in one transaction. Afterwards it forwards
 * the live channel query for as long as it is collected, wrapping each list as success, or as
 * error with the caught cause when the fetch or save failed.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.channelDao

import androidx.room.withTransaction
import com.selderia.mobile.data.network.NetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import app.chat.model.ActiveChannelInboxEntity

internal class ActiveInboxesFlow(
    private val repository: InboxesRepository,
) {
    /**
     * Order matters here: the loading snapshot uses first(), so it reads the table once before any
     * network work starts and does not keep observing it.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<NetworkResponse<List<ActiveChannelInboxEntity>>>) {
        // Cached inboxes are emitted while the network request runs.
        flowCollector.emit(
            NetworkResponse.ResourceLoading(
                data = repository.dataBase.channelDao().observeChannels().first()
            )
        )

        flowCollector.emitAll(
            try {
                // A null results or null inboxes skips the let block and reaches the throw, so the
                // error path is taken; an empty inbox list still runs the transaction and leaves
                // the table empty.
                repository.inboxesApi.getInboxes().results?.inboxes?.map {
                    it.toDomain().toDto()
                }?.let {
                    // Running the delete and insert in one transaction makes them commit together.
                    repository.dataBase.withTransaction {
                        repository.dataBase.channelDao().deleteAllChannels()
                        repository.dataBase.channelDao().insertChannels(it)
                    }
                } ?: throw NullPointerException()

                // Only the building of the flow sits inside the try, so failures raised later
                // while the query is collected are not turned into ResourceError.
                SuccessFlowTransform(
                    repository.dataBase.channelDao().observeChannels()
                )
            } catch (e: Throwable) {
                ErrorFlowTransform(
                    repository.dataBase.channelDao().observeChannels(),
                    e,
                )
            }
        )
    }

    private class SuccessFlowTransform(
        private val source: Flow<List<ActiveChannelInboxEntity>>,
    ) : Flow<NetworkResponse.ResourceSuccess<List<ActiveChannelInboxEntity>>> {

        override suspend fun collect(
            collector: FlowCollector<NetworkResponse.ResourceSuccess<List<ActiveChannelInboxEntity>>>
        ) {
            source.collect(
                SuccessFlowCollector(collector)
            )
        }

        private class SuccessFlowCollector(
            private val destination: FlowCollector<NetworkResponse.ResourceSuccess<List<ActiveChannelInboxEntity>>>,
        ) : FlowCollector<List<ActiveChannelInboxEntity>> {
            override suspend fun emit(value: List<ActiveChannelInboxEntity>) {
                destination.emit(
                    NetworkResponse.ResourceSuccess(
                        data = value,
                    )
                )
            }
        }
    }

    private class ErrorFlowTransform(
        private val source: Flow<List<ActiveChannelInboxEntity>>,
        private val cause: Throwable,
    ) : Flow<NetworkResponse.ResourceError<List<ActiveChannelInboxEntity>>> {

        override suspend fun collect(
            collector: FlowCollector<NetworkResponse.ResourceError<List<ActiveChannelInboxEntity>>>
        ) {
            source.collect(
                ErrorFlowCollector(collector, cause)
            )
        }

        private class ErrorFlowCollector(
            private val destination: FlowCollector<NetworkResponse.ResourceError<List<ActiveChannelInboxEntity>>>,
            private val cause: Throwable,
        ) : FlowCollector<List<ActiveChannelInboxEntity>> {

            override suspend fun emit(value: List<ActiveChannelInboxEntity>) {
                destination.emit(
                    NetworkResponse.ResourceError(
                        throwable = cause,
                        data = value,
                    )
                )
            }
        }
    }
}
