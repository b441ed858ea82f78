package com.selderia.mobile.domain.usecases.manipulation

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import manipulation.MessageCharacter
import manipulation.MessageTone
import reformulation.ReformulatedText

/**
 * Rewrites text in the given tone and character, reporting progress as UiResult values.
 */
interface ReformulateMessageUseCase {
  fun reformulateMessage(
    text: String,
    tone: MessageTone,
    character: MessageCharacter,
  ): Flow<UiResult<ReformulatedText>>
}
