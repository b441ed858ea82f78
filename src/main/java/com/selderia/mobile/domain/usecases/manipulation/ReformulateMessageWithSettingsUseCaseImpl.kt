package com.selderia.mobile.domain.usecases.manipulation

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import reformulation.ReformulatedText
import repositories.RepositoryProvider

class ReformulateMessageWithSettingsUseCaseImpl(
  private val reformulateMessageUseCase: ReformulateMessageUseCase,
  private val deviceSettingsRepository: RepositoryProvider,
) :
  ReformulateMessageWithSettingsUseCase {
  override suspend fun reformulateMessageWithSettings(text: String): Flow<UiResult<ReformulatedText>> {
    // Takes only the current settings value; later changes don't affect this call's flow.
    val character = deviceSettingsRepository.supportAgentFlow().first()
    // Tone comes from subscriptionPlanFlow and character from supportAgentFlow, as shown here.
    val tone = deviceSettingsRepository.subscriptionPlanFlow().first()

    return reformulateMessageUseCase.reformulateMessage(
      text,
      tone,
      character,
    )
  }
}
