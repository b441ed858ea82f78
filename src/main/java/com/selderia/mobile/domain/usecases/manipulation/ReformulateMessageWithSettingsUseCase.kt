/*
 * Declares reformulation that uses the tone and character taken from device settings.
 */
package com.selderia.mobile.domain.usecases.manipulation

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import api.ReformulatedMessage

interface ReformulateMessageWithSettingsUseCase {
  suspend fun reformulateMessageWithSettings(text: String): Flow<UiResult<ReformulatedMessage>>
}
