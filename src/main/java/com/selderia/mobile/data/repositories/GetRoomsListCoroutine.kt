/*
 * Builds a cold flow of room-list responses. It emits the cached rooms as loading, refreshes the
 * rooms table from the API, then streams the DAO's rooms as success or as error carrying the
 * refresh failure.
 */
package com.selderia.mobile.data.repositories

import androidx.room.withTransaction
import com.selderia.mobile.data.network.NetworkResponse
import com.selderia.mobile.data.network.NetworkResponse.ResourceError
import com.selderia.mobile.data.network.NetworkResponse.ResourceLoading
import com.selderia.mobile.data.network.NetworkResponse.ResourceSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

import app.chat.model.RoomEntity

// Emits the cached rooms, refreshes them from the API, then keeps emitting the cached rooms.
fun TeammatesRepository.getRoomsListCoroutine(): Flow<NetworkResponse<List<RoomEntity>>> = flow {

    // first() takes one snapshot of the cache for the loading state before the network call
    // starts.
    emit(ResourceLoading(dataBase.teamChatRoomDao().observeTeamChatRooms().first()))

    // error is null when the refresh and write succeed, otherwise the caught throwable; a null
    // results list throws at !! and takes the error path.
    val error = try {
        teamChatApi.getRooms()
            .results!!
            .map { it.toRoomEntity() }
            .let {
                // Delete and insert share one transaction, so rooms missing from the response are
                // removed and a failed insert rolls back the delete.
                dataBase.withTransaction {
                    dataBase.teamChatRoomDao().deleteAllTeamChatRooms()
                    dataBase.teamChatRoomDao().updateTeamChatRooms(it)
                }
            }
        null
    } catch (throwable: Throwable) {
        throwable
    }

    if (error == null) {
        emitAll(dataBase.teamChatRoomDao().observeTeamChatRooms().successTransform())
    } else {
        emitAll(
            dataBase.teamChatRoomDao().observeTeamChatRooms().errorTransform(
                error = error
            )
        )
    }
}

fun Flow<List<RoomEntity>>.successTransform(): Flow<NetworkResponse<List<RoomEntity>>> {
    return flow {
        collect { value ->
            emit(ResourceSuccess(value))
        }
    }
}

private fun Flow<List<RoomEntity>>.errorTransform(error: Throwable): Flow<NetworkResponse<List<RoomEntity>>> {
    return flow {
        collect { value ->
            emit(ResourceError(error, value))
        }
    }
}
