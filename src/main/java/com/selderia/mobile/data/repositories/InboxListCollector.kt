/*
 * Adapts a collector of ActiveChannelInbox lists so it accepts entity lists, converting each
 * element with toInbox before forwarding the whole list downstream.
 */
package com.selderia.mobile.data.repositories

import app.chat.model.ActiveChannelInboxEntity
import app.inbox.ActiveChannelInbox
import kotlinx.coroutines.flow.FlowCollector

class InboxListCollector(
    private val downstream: FlowCollector<List<ActiveChannelInbox>>
) : FlowCollector<List<ActiveChannelInboxEntity>> {
    override suspend fun emit(value: List<ActiveChannelInboxEntity>) {
        downstream.emit(value.map { it.toInbox() })
    }
}
