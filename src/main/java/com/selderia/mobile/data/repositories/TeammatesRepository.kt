package com.selderia.mobile.data.repositories

import api.InternalCommApi
import app.chat.model.RoomEntity
import com.selderia.mobile.data.local.database.DataBase
import kotlinx.coroutines.flow.Flow
import models.Teammate

class TeammatesRepository(
    private val teamChatApi: InternalCommApi,
    private val dataBase: DataBase,
) : BaseRepository() {

    fun getTeammates(): Flow<List<Teammate>> {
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

}
