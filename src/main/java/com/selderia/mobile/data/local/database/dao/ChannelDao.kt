/*
 * Writes are suspend calls and the read is a Flow: insertChannels adds a batch, and
 * deleteAllChannels empties the table.
 */
package com.selderia.mobile.data.local.database.dao

import app.chat.model.ActiveChannelInboxEntity
import kotlinx.coroutines.flow.Flow

/** The inboxes table (implemented by InboxDaoImpl). */
interface ChannelDao {
    suspend fun insertChannels(data: List<ActiveChannelInboxEntity>)

    /** All inboxes, ordered by channel name. */
    fun observeChannels(): Flow<List<ActiveChannelInboxEntity>>

    suspend fun deleteAllChannels()
}
