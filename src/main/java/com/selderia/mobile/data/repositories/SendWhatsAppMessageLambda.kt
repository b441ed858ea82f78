/*
 * Packs one message's id, sender, recipient, text and media links into a WhatsAppMessageBody when
 * invoked. It returns whatever the message API's send call returns.
 */
package com.selderia.mobile.data.repositories

import app.message.body.WhatsAppMessageBody

class SendWhatsAppMessageLambda(
    private val messageRepository: MessageRepository,
    private val msgId: Long,
    private val senderId: String,
    private val recipientId: String,
    private val body: String,
    private val mediaUrls: List<String>
) {
    suspend operator fun invoke() = messageRepository.messageApi.sendWhatsappMessage(
        WhatsAppMessageBody(
            msgId,
            senderId,
            recipientId,
            body,
            mediaUrls
        )
    )
}
