/*
 * Contract for sending a channel's typing state, streaming the state to display.
 */
package com.selderia.mobile.domain.usecases.conversation.interfaces

import kotlinx.coroutines.flow.Flow

interface IUserIsTypingUseCase {
    operator fun invoke(channelId: String, isTyping: Boolean): Flow<Boolean>
}
