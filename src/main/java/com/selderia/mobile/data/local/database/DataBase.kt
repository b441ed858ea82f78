/*
 * Room database for the chat data: each abstract getter returns a DAO, and Room's generated
 * subclass supplies the bodies. Several DAO types are reachable under two names, one getter in the
 * first group and one in the second group. clearDataBase empties eleven tables by calling each
 * DAO's delete-all method in turn. Each delete is its own suspend call, so if one throws, the
 * tables cleared before it stay empty and the rest keep their rows.
 */
package com.selderia.mobile.data.local.database

import androidx.room.RoomDatabase
import com.selderia.mobile.data.local.database.dao.ChannelDao
import com.selderia.mobile.data.local.database.dao.ChatRoomDao
import com.selderia.mobile.data.local.database.dao.ContactDetailsDao
import com.selderia.mobile.data.local.database.dao.ConversationDao
import com.selderia.mobile.data.local.database.dao.InteractionDao
import com.selderia.mobile.data.local.database.dao.MemberDao
import com.selderia.mobile.data.local.database.dao.MessageDao
import com.selderia.mobile.data.local.database.dao.MessageDao2
import com.selderia.mobile.data.local.database.dao.NotificationDao
import com.selderia.mobile.data.local.database.dao.NotificationDao2
import com.selderia.mobile.data.local.database.dao.UserDao
import com.selderia.mobile.data.local.database.dao.deleteAllInteractions
import com.selderia.mobile.data.local.database.dao.TeamChatRoomDao

/**
 * Abstract because Room generates the concrete subclass, and callers only reach the DAOs through
 * these getters.
 */
abstract class DataBase : RoomDatabase() {
    abstract fun getUserDao(): UserDao
    abstract fun getMessageDao2(): MessageDao2
    abstract fun getInteractionDao(): InteractionDao
    abstract fun getMemberDao(): MemberDao
    abstract fun getNotificationDao(): NotificationDao
    abstract fun getContactDetailsDao(): ContactDetailsDao
    abstract fun getChatRoomDao(): ChatRoomDao
    abstract fun getNotificationDao2(): NotificationDao2
    abstract fun getMessageDao(): MessageDao
    abstract fun getConversationDao(): ConversationDao
    abstract fun getChannelDao(): ChannelDao

    /**
     * Runs eleven deletes one after another in the calling coroutine, with no transaction around
     * them, so an observer may see some tables empty while others still hold rows.
     */
    suspend fun clearDataBase() {
        getUserDao().deleteAllUsers()
        getMessageDao2().deleteAllMessages()
        getConversationDao().deleteAllConversations()
        getMessageDao().deleteAllMessages()
        getNotificationDao2().deleteAllNotifications()
        getContactDetailsDao().deleteAllContactDetails()
        getInteractionDao().deleteAllInteractions()
        getNotificationDao().deleteAllNotifications()
        getMemberDao().deleteAllMembers()
        getChannelDao().deleteAllChannels()
        getChatRoomDao().deleteAllChatRooms()
    }

    /** room_table: team-chat rooms. */
    abstract fun teamChatRoomDao(): TeamChatRoomDao

    // The same DAOs under the names the generated DataBase_Impl creates them by (lazily, once);
    // the getters above hand out these instances.
    /** inboxes. */
    abstract fun inboxesDAO(): ChannelDao
    /** internal_channels. */
    abstract fun internalChannelsDAO(): MemberDao
    /** notifications. */
    abstract fun notificationsDAO(): NotificationDao
    /** interactions. */
    abstract fun interactionsDAO(): MessageDao2
    /** teammates. */
    abstract fun conversationDao(): ConversationDao
    /** teamchat_recent_interactions. */
    abstract fun messageDao(): MessageDao
    /** teamchat_interactions. */
    abstract fun attachmentDao(): InteractionDao
    /**
     * Returns the same DAO type as getContactDetailsDao.
     */
    abstract fun contactDetailsDao(): ContactDetailsDao
    /** room_table. */
    abstract fun settingsDao(): TeamChatRoomDao
}
