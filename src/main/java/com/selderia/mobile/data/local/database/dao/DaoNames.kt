/*
 * One-line extension aliases over DAO methods. Each forwards its arguments unchanged, so paging,
 * ordering and nullability are those of the target. Alias names often describe a different
 * operation than the target: getInbox calls observeFavoriteUsers, searchMessages updates a status,
 * and updateMessageText reads an interaction. The last alias converts fetched RecentInteraction
 * values with toSnapshot before storing them. Its JvmName keeps it apart from the list-of-entities
 * overload, whose JVM signature would be identical after erasure.
 */
package com.selderia.mobile.data.local.database.dao

import app.chat.MessageStatus
import app.chat.model.ContactsEntity
import app.chat.model.RecentInteractionEntity

// DAO members under the further names their callers use.

suspend fun ChatRoomDao.insert(contact: ContactsEntity) = insertChatRoom(contact)
suspend fun ChatRoomDao.delete(contact: ContactsEntity) = deleteChatRoom(contact)
suspend fun ChatRoomDao.update(contact: ContactsEntity) = updateChatRoom(contact)
/** Clears the avatar of one contact. */
suspend fun ChatRoomDao.deleteAvatar(contactId: String) = updateChatRoomName(contactId)
fun ChatRoomDao.getContact(contactId: String) = observeChatRoom(contactId)

/** The inbox: neither archived nor blocked. */
fun UserDao.getInbox(page: Int, size: Int) = observeFavoriteUsers(page, size)
/**
 * Each list view has its own target query; each one receives the page number and size exactly as
 * given.
 */
fun UserDao.getArchived(page: Int, size: Int) = observeConnectedUsers(page, size)
fun UserDao.getUnread(page: Int, size: Int) = observeUsersRange(page, size)
fun UserDao.getBlocked(page: Int, size: Int) = observeUsersPage(page, size)
suspend fun UserDao.insertRecentInteractions(interactions: List<RecentInteractionEntity>) = insertUsers(interactions)

/** Sets the status of one message. */
suspend fun MessageDao2.searchMessages(id: String, status: MessageStatus) = updateStatusBy(id, status)

fun TeamChatRoomDao.getRooms() = observeTeamChatRooms()

fun NotificationDao.getPagedNotifications(page: Int, pageSize: Int) = observeNotificationsPage(page, pageSize)

fun MessageDao.getRecentInteractionsPage(page: Int, limit: Int) = observeMessagesPage(page, limit)
/**
 * Same query as the line above, under a second name.
 */
fun MessageDao.getRecentInteractions(page: Int, limit: Int) = observeMessagesPage(page, limit)
/** Room interactions only. */
fun MessageDao.getRecentGroupInteractionsPage(page: Int, limit: Int) = observeMessageCount(page, limit)
/**
 * Same as getRecentGroupInteractionsPage.
 */
fun MessageDao.getRecentGroupInteractions(page: Int, limit: Int) = observeMessageCount(page, limit)
/** Direct-message interactions only. */
fun MessageDao.getRecentDirectInteractionsPage(page: Int, limit: Int) = observeUnreadMessages(page, limit)
/**
 * Same as getRecentDirectInteractionsPage.
 */
fun MessageDao.getRecentDmInteractions(page: Int, limit: Int) = observeUnreadMessages(page, limit)
/** The stored recent interaction with this teammate (or room). */
suspend fun MessageDao.updateMessageText(teammateId: String) = getTeammateInteraction(teammateId)

fun InteractionDao.getTeammateInteractions(page: Int, pageSize: Int, teammateId: String) =
    getInteractionsPage(page, pageSize, teammateId)
suspend fun InteractionDao.deleteAllInteractions() = deleteAll()

fun ConversationDao.getAll() = observeConversations()

/** Stores fetched recent interactions (as their row snapshots). */
@JvmName("insertRecentInteractionsFromDto")
suspend fun UserDao.insertRecentInteractions(interactions: List<chat.recent.RecentInteraction>) =
    insertUsers(interactions.map { it.toSnapshot() })
