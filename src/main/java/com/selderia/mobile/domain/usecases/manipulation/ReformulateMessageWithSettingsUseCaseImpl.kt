/*
 * Reads the current reformulation character and tone, each as the first value of its settings
 * flow. It then passes the text to ReformulateMessageUseCase and returns that flow unchanged.
 * Settings are read when this function is called, not when the flow is collected.
 */
package com.selderia.mobile.domain.usecases.manipulation

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import api.ReformulatedMessage
import repositories.RepositoryProvider

class ReformulateMessageWithSettingsUseCaseImpl(
  private val reformulateMessageUseCase: ReformulateMessageUseCase,
  private val deviceSettingsRepository: RepositoryProvider,
) :
  ReformulateMessageWithSettingsUseCase {
  override suspend fun reformulateMessageWithSettings(text: String): Flow<UiResult<ReformulatedMessage>> {
    // first() suspends until the settings flow emits a value.
    val character = deviceSettingsRepository.reformulationCharacterFlow.first()
    // Tone and character are the ones chosen in the settings.
    val tone = deviceSettingsRepository.reformulationToneFlow.first()

    return reformulateMessageUseCase.reformulateMessage(
      text,
      tone,
      character,
    )
  }
}
