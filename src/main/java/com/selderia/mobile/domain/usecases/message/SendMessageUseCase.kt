/*
 * Declares a callable contract for sending a message with optional text and media, reporting the
 * outcome as a Result flow.
 */
package com.selderia.mobile.domain.usecases.message

import android.net.Uri
import app.messaging.MessageResult
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.flow.Flow

/**
 * Use-case for sending messages.
 */
interface SendMessageUseCase {
    /**
     * Sender, recipient and body may be null, and mediaFiles may be empty.
     */
    operator fun invoke(
        msgId: Long,
        senderId: String?,
        recipientId: String?,
        body: String?,
        mediaFiles: List<Uri>,
    ): Flow<Result<MessageResult>>
}
