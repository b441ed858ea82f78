/*
 * Declares suspend writes and lookups for team-chat rooms, plus one Flow of every room.
 */
package com.selderia.mobile.data.local.database.dao

import app.chat.model.RoomEntity
import kotlinx.coroutines.flow.Flow

/** The room_table table of team-chat rooms (implemented by RoomDaoImpl). */
interface TeamChatRoomDao {
    /** Inserts or replaces each room. */
    suspend fun updateTeamChatRooms(rooms: List<RoomEntity>)

    /** All rooms, ordered by name. */
    fun observeTeamChatRooms(): Flow<List<RoomEntity>>

    suspend fun deleteAllTeamChatRooms()

    suspend fun insertTeamChatRooms(teammates: List<RoomEntity>): List<Long>

    /** Inserts or replaces one room. */
    suspend fun updateTeamChatRoom(roomEntity: RoomEntity)

    /**
     * Null when no room has this roomID.
     */
    suspend fun getTeamChatRoom(roomID: String): RoomEntity?

    /** Sets the avatar of one room. */
    suspend fun updateTeamChatRoomName(roomId: String, avatar: String?)
}
