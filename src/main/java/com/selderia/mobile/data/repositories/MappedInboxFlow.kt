/*
 * Wraps an entity-list flow so collectors receive ActiveChannelInbox lists. Each collect starts
 * the upstream and routes every emission through InboxListCollector's per-element conversion.
 */
package com.selderia.mobile.data.repositories

import app.chat.model.ActiveChannelInboxEntity
import app.inbox.ActiveChannelInbox
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedInboxFlow(
    private val upstream: Flow<List<ActiveChannelInboxEntity>>
) : Flow<List<ActiveChannelInbox>> {
    override suspend fun collect(collector: FlowCollector<List<ActiveChannelInbox>>) {
        upstream.collect(InboxListCollector(collector))
    }
}
