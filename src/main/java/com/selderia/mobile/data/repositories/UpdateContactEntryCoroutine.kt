/*
 * Saves a contact entry to the local database through the team chat DAO, with no network call.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.teamChatDao

import app.chat.model.ContactsEntity

suspend fun ContactsRepository.updateContactEntryCoroutine(contactEntry: ContactsEntity) {
    dataBase.teamChatDao.updateChatRoom(contactEntry)
}
