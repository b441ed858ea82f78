/*
 * Sends the user's typing state optimistically: the requested state is emitted at once, then
 * emitted again or reversed depending on whether the repository call succeeds.
 */
package com.selderia.mobile.domain.usecases.conversation.interfaces

import com.selderia.mobile.data.repositories.MessageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserIsTypingUseCase(
    private val messageRepository: MessageRepository,
) : IUserIsTypingUseCase {
    override fun invoke(channelId: String, isTyping: Boolean): Flow<Boolean> = flow {
        emit(isTyping)

        val result = messageRepository.setUserIsTyping(channelId, isTyping)
        // If the call fails, the flow ends on the opposite value; for example, isTyping=true emits
        // true, then false.
        result.handleAsync(
            onSuccess = {
                emit(isTyping)
            },
            // Revert the typing state when the request fails
            onFailure = {
                emit(!isTyping)
            }
        )
    }
}
