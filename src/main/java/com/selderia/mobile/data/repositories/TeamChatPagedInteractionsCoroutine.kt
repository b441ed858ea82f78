/*
 * Stores a page of team chat data locally: teammates as conversations, then rooms, then recent
 * interactions as messages, with a debug log of the inputs before the messages are written.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.messageDao
import com.selderia.mobile.data.local.database.conversationDao

import android.util.Log
import app.chat.model.RoomEntity
import app.chat2.TeamChatRecentInteractionEntity
import models.Teammate

suspend fun TeamChatRepository.TeamChatPagedInteractionsCoroutine(
    teammates: List<Teammate>,
    rooms: List<RoomEntity>,
    interactions: List<TeamChatRecentInteractionEntity>
) {
    // Each returned id is matched to the teammate at the same index in the input list.
    getDataBase().conversationDao().insertConversationsIds(teammates)
        .forEachIndexed { index: Int, id: Long ->
            // A negative id marks a teammate whose insert did not go through; update that row instead.
            if (id < 0) {
                getDataBase().conversationDao().updateConversation(
                    teammates[index].id,
                    teammates[index].username,
                    teammates[index].firstname,
                    teammates[index].lastname,
                    teammates[index].avatar
                )
            }
        }
    // Rooms are inserted only after every teammate has been inserted or updated.
    getDataBase().teamChatRoomDao().insertTeamChatRooms(rooms)
    Log.d(
        "TeamChatRepository",
        "getPagedRecentInteractions: Mapped rooms $rooms " +
                "teammates $teammates" +
                " \n Recent Interaction Entities $interactions"
    )
    // Messages are written last, after conversations and rooms are stored.
    getDataBase().messageDao().insertMessages(interactions)
}
