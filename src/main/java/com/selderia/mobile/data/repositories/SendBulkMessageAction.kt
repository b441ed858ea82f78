package com.selderia.mobile.data.repositories

import app.message.body.BulkMessageBody

/**
 * One bulk SMS request carries the same message from one sender to every address in the list.
 */
class SendBulkMessageAction(
    private val messageRepository: MessageRepository,
    private val message: String,
    private val from: String,
    private val to: List<String>,
) {
    suspend fun invoke(): Any? {
        return this.messageRepository.messageApi.sendBulkSms(
            BulkMessageBody(
                this.message,
                this.from,
                this.to
            )
        )
    }
}
