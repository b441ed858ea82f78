/*
 * Sends a WhatsApp message, first uploading any attached media URIs and then passing the uploaded
 * media to the message repository. A null sender, recipient or body is replaced with an empty
 * string. The outcome is emitted from a cold flow, so each collection repeats both the upload and
 * the send.
 */
package com.selderia.mobile.domain.usecases.message

import android.net.Uri
import app.messaging.MessageResult
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.MessageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.FileUploadApi

class SendWhatsAppMessageUseCase(
    private val messageRepository: MessageRepository,
    private val mediaRepository: FileUploadApi,
) : SendMessageUseCase {
    override operator fun invoke(
        msgId: Long,
        senderId: String?,
        recipientId: String?,
        body: String?,
        mediaFiles: List<Uri>,
    ): Flow<Result<MessageResult>> = flow {
        // When there are attachments, the onFailure branch emits the upload's failure and no
        // message is sent.
        if (mediaFiles.isNotEmpty()) {
            mediaRepository.uploadImages(mediaFiles)
                .handleAsync(
                    onSuccess = { media ->
                        messageRepository.sendWhatsAppMessage(
                            msgId,
                            senderId ?: "",
                            recipientId ?: "",
                            body ?: "",
                            media.value
                        )
                            .also { emit(it) }
                    },
                    onFailure = {
                        emit(it)
                    }
                )
        } else {
            // Without attachments, the upload step is skipped and an empty media list is sent.
            messageRepository.sendWhatsAppMessage(
                msgId,
                senderId ?: "",
                recipientId ?: "",
                body ?: "",
                emptyList(),
            )
                .also { emit(it) }
        }
    }

}
