package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.conversationDao
import com.selderia.mobile.data.local.database.settingsDao
import com.selderia.mobile.data.local.database.dao.getRooms
import com.selderia.mobile.data.local.database.dao.getAll

import api.InternalCommApi
import app.chat.model.RoomEntity
import com.selderia.mobile.data.local.database.DataBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.selderia.mobile.data.repositories.getRoomsListCoroutine as roomsListFlow
import com.selderia.mobile.data.network.NetworkResponse
import models.Teammate

class TeammatesRepository(
    internal val teamChatApi: InternalCommApi,
    internal val dataBase: DataBase,
) : BaseRepository() {

    fun getTeammates(): Flow<NetworkResponse<MutableList<Teammate>>> {
        return flow<NetworkResponse<Any>> { TeammatesListCollector(this@TeammatesRepository)(this) } as Flow<NetworkResponse<MutableList<Teammate>>>
    }

    /** The stored teammates, without refreshing them. */
    fun observeTeammates(): Flow<List<Teammate>> {
        return dataBase.conversationDao.getAll()
    }

    fun observeTeamChats(): Flow<List<RoomEntity>> {
        return dataBase.settingsDao.getRooms()
    }

    /**
     * Inserts all teammates, then updates only the profile fields of rows the insert did not add.
     */
    suspend fun saveTeammatesExceptIsConnected(conversations: List<Teammate>) {
        // Rows the insert rejected (negative id) get their profile fields updated instead
        dataBase.conversationDao.insertConversationsIds(conversations).mapIndexedNotNull { index, LongItem ->
            index.takeIf { LongItem < 0 }
        }.map {
            // Indexes from insertConversationsIds line up with the input list, so order must be
            // kept.
            conversations[it]
        }.let { data ->
            data.forEach {
                // isConnected is left out so an existing connection state is not overwritten.
                dataBase.conversationDao.updateConversation(
                    id = it.id,
                    username = it.username,
                    firstname = it.firstname,
                    lastname = it.lastname,
                    avatar = it.avatar
                )
            }
        }
    }


    /** getTeammates() under the name the team-chat view models call. */
    fun getAllTeammates(): Flow<NetworkResponse<MutableList<Teammate>>> = getTeammates()

    /** The rooms as a network-bound resource (cached, then refreshed from the server). */
    fun getRoomsListCoroutine(): Flow<NetworkResponse<List<RoomEntity>>> = roomsListFlow()

    /** getRoomsListCoroutine() under the name the recent-chats view model collects. */
    fun observeRooms(): Flow<NetworkResponse<List<RoomEntity>>> = roomsListFlow()
}
