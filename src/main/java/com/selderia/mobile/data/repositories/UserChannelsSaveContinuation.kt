/*
 * Replaces every stored member row with the given channels.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.memberDao

import app.chat.model.InternalChannelEntity

suspend fun UserRepository.saveUserChannels(channels: List<InternalChannelEntity>) {
    // Deleting first means only this list remains, and an empty list leaves the table empty.
    dataBase.memberDao().deleteAllMembers()
    dataBase.memberDao().insertMembers(channels)
}
