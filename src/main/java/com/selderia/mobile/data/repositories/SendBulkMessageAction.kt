/*
 * Sends one message from one sender to a list of recipients as a single bulk SMS request and
 * returns the API's interaction records response unchanged.
 */
package com.selderia.mobile.data.repositories

import app.interaction.ApiResponse
import app.message.body.BulkMessageBody
import app.messaging.InteractionRecord

class SendBulkMessageAction(
    private val messageRepository: MessageRepository,
    private val message: String,
    private val from: String,
    private val to: List<String>,
) {
    suspend fun invoke(): ApiResponse<List<InteractionRecord>> {
        return this.messageRepository.messageApi.sendBulkSms(
            BulkMessageBody(
                this.message,
                this.from,
                this.to
            )
        )
    }
}
