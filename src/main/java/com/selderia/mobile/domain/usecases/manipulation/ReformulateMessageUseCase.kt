/*
 * Declares rewriting text in a chosen tone and character, delivered as a flow of UI result states.
 */
package com.selderia.mobile.domain.usecases.manipulation

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import app.persona.MessageCharacter
import app.persona.MessageTone
import api.ReformulatedMessage

interface ReformulateMessageUseCase {
  fun reformulateMessage(
    text: String,
    tone: MessageTone,
    character: MessageCharacter,
  ): Flow<UiResult<ReformulatedMessage>>
}
