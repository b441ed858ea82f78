/*
 * Sends a message to a tenant through the message API's sendYobiMessage call, wrapping the
 * content, tenant id and caller-supplied msgId in a TenantMessageBody and returning the call's
 * result.
 */
package com.selderia.mobile.data.repositories

import androidx.paging.ExperimentalPagingApi
import api.TenantMessageBody

@ExperimentalPagingApi
class SendYobiMessageCoroutine(
    private val repository: MessageRepository,
    private val content: String,
    private val tenantId: String,
    private val msgId: Long
) {
    suspend operator fun invoke(): Any? {
        return getMessageApi(repository = repository).sendYobiMessage(
            TenantMessageBody(
                msgId = msgId,
                message = content,
                tenantId = tenantId
            )
        )
    }
}
