/*
 * Resumes a suspended sendWhatsAppMessage call. On resumption it stores the resumed value in
 * result and calls that method again with itself as the continuation and fixed zero or null
 * arguments.
 */
package com.selderia.mobile.data.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class WhatsAppSendContinuation(
    private val messageRepository: MessageRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // getOrThrow rethrows a failed resumption here, so sendWhatsAppMessage is not called again
        // in that case.
        this.result = result.getOrThrow()
        this.label = this.label or Int.MIN_VALUE
        return messageRepository.sendWhatsAppMessage(
            0L,
            this,
            null,
            null,
            null,
            null
        )
    }
}
