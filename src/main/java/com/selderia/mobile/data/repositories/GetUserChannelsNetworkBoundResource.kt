/*
 * Builds a cache-then-network flow of the user's channels, with the database as what the caller
 * keeps observing. The current rows are first emitted as loading. The remote list is then mapped
 * to entities and stored in a transaction. After that, the live member query is re-emitted as
 * success, or as error carrying the throwable if the fetch, mapping or insert throws.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.memberDao

import androidx.room.withTransaction
import com.selderia.mobile.data.network.NetworkResponse
import com.selderia.mobile.data.network.NetworkResponse.ResourceError
import com.selderia.mobile.data.network.NetworkResponse.ResourceLoading
import com.selderia.mobile.data.network.NetworkResponse.ResourceSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.mapper.RoomMapper
import app.chat.model.InternalChannelEntity

// Emits the cached channels, refreshes them from the network and then keeps emitting from the database.
fun UserRepository.getUserChannels(): Flow<NetworkResponse<List<InternalChannelEntity>>> =
    flow {
        // first() takes a single snapshot, so the loading state shows whatever is cached now,
        // which may be an empty list.
        val local = dataBase.memberDao().observeMembers().first()
        emit(ResourceLoading(data = local))

        emitAll(
            try {
                val remoteChannels = userApi.getUserChannels()

                // A null results list throws here and goes to the catch, giving error states
                // instead of success.
                val channels = remoteChannels.results!!
                    .map { RoomMapper.toEntity(it) }

                dataBase.withTransaction {
                    dataBase.memberDao().insertMembers(channels)
                }

                dataBase.memberDao().observeMembers().map { ResourceSuccess(it) }
            } catch (t: Throwable) {
                // Error states still carry the stored rows, so old data stays visible.
                dataBase.memberDao().observeMembers().map { ResourceError(t, it) }
            }
        )
    }
