/*
 * Extension functions and properties give each DataBase DAO getter further names, and each one
 * delegates to a getter, directly or through another alias. Names do not follow tables: the
 * userDao property returns MessageDao2 while userDao() returns UserDao. Likewise, the
 * notificationDao property returns ChannelDao while notificationDao() returns NotificationDao.
 * Check the type before switching between the call and property forms.
 */
package com.selderia.mobile.data.local.database

import com.selderia.mobile.data.local.database.dao.ChannelDao
import com.selderia.mobile.data.local.database.dao.ChatRoomDao
import com.selderia.mobile.data.local.database.dao.ContactDetailsDao
import com.selderia.mobile.data.local.database.dao.ConversationDao
import com.selderia.mobile.data.local.database.dao.InteractionDao
import com.selderia.mobile.data.local.database.dao.MemberDao
import com.selderia.mobile.data.local.database.dao.MessageDao
import com.selderia.mobile.data.local.database.dao.MessageDao2
import com.selderia.mobile.data.local.database.dao.NotificationDao
import com.selderia.mobile.data.local.database.dao.TeamChatRoomDao
import com.selderia.mobile.data.local.database.dao.UserDao

// The DAOs under the further names the repositories use for them.

/** recent_interactions: the inbox conversations. */
fun DataBase.userDao(): UserDao = getUserDao()
/** interactions: the messages and calls of a conversation. */
fun DataBase.messageDao2(): MessageDao2 = getMessageDao2()
/** teamchat_interactions. */
fun DataBase.interactionDao(): InteractionDao = getInteractionDao()
/** internal_channels: the user's own channels. */
fun DataBase.memberDao(): MemberDao = getMemberDao()
/** notifications. */
fun DataBase.notificationDao(): NotificationDao = getNotificationDao()
/**
 * contact_details.
 */
fun DataBase.contactDetailsDao(): ContactDetailsDao = getContactDetailsDao()
/** contacts. */
fun DataBase.chatRoomDao(): ChatRoomDao = getChatRoomDao()
/** teamchat_recent_interactions. */
fun DataBase.messageDao(): MessageDao = getMessageDao()
/** teammates. */
fun DataBase.conversationDao(): ConversationDao = getConversationDao()
/** inboxes. */
fun DataBase.channelDao(): ChannelDao = getChannelDao()

/** contacts. */
fun DataBase.contactsDao(): ChatRoomDao = chatRoomDao()
/**
 * Same DAO as contactsDao(), under the name that the teamChatDao getter would otherwise take.
 */
fun DataBase.getTeamChatDao(): ChatRoomDao = chatRoomDao()
/**
 * Renames the JVM getter, which would otherwise be getTeamChatDao and clash with the function
 * above.
 */
@get:JvmName("teamChatDaoProperty")
val DataBase.teamChatDao: ChatRoomDao get() = chatRoomDao()

/** recent_interactions. */
fun DataBase.getRoomDao(): UserDao = userDao()
/**
 * Renamed for the same reason: the default getter name, getRoomDao, clashes with getRoomDao().
 */
@get:JvmName("roomDaoProperty")
val DataBase.roomDao: UserDao get() = userDao()

/** interactions. */
val DataBase.userDao: MessageDao2 get() = messageDao2()

/** room_table. */
val DataBase.settingsDao: TeamChatRoomDao get() = teamChatRoomDao()

/** notifications. */
val DataBase.notificationDao2: NotificationDao get() = notificationDao()

/** inboxes. */
val DataBase.notificationDao: ChannelDao get() = channelDao()

/** teamchat_recent_interactions. */
val DataBase.messageDao: MessageDao get() = messageDao()
/**
 * Function twin of the messageDao property: teamchat_recent_interactions.
 */
fun DataBase.teamChatRecentInteractionDao(): MessageDao = messageDao()

/** teamchat_interactions. */
val DataBase.attachmentDao: InteractionDao get() = interactionDao()
/**
 * A property and a function share this name, and their JVM names differ (getTeamChatInteractionDao
 * and teamChatInteractionDao), so both can exist.
 */
val DataBase.teamChatInteractionDao: InteractionDao get() = interactionDao()
fun DataBase.teamChatInteractionDao(): InteractionDao = interactionDao()

/**
 * contact_details; the property form of contactDetailsDao().
 */
val DataBase.contactDetailsDao: ContactDetailsDao get() = contactDetailsDao()

/** teammates. */
val DataBase.conversationDao: ConversationDao get() = conversationDao()
