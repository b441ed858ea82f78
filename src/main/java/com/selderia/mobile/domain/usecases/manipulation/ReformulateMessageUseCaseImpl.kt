/*
 * Rewrites text through the repository inside a cold flow. It first emits Idle, then emits one
 * Success or Failure state depending on how the result is handled.
 */
package com.selderia.mobile.domain.usecases.manipulation

import com.selderia.mobile.data.network.Result
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.persona.MessageCharacter
import app.persona.MessageTone
import api.ReformulatedMessage
import repositories.ReportApi
import com.selderia.mobile.utils.StringResources

class ReformulateMessageUseCaseImpl(private val messageManipulationRepository: ReportApi) :
  ReformulateMessageUseCase {
  override fun reformulateMessage(
    text: String,
    tone: MessageTone,
    character: MessageCharacter,
  ): Flow<UiResult<ReformulatedMessage>> =
    flow {
      // Collectors get this state before the repository call starts, so they have a value while
      // the request is pending.
      emit(UiResult.Idle)
      val r = messageManipulationRepository.reformulateMessage(text, tone, character)

      // emit is called inside these callbacks, so handleAsync must run them in this flow's
      // coroutine; otherwise kotlinx flow rejects the emission.
      r.handleAsync(
        onSuccess = { success ->
          val messageResponse = success.value as ReformulatedMessage
          emit(UiResult.Success(messageResponse))
        },
        onFailure = { error: Result.Failure ->
          emit(
            UiResult.Failure(
              error.isNetworkError,
              StringResources.extractMessage(error.errorBody)
                ?: "Something went wrong, contact support for help.",
            ),
          )
        },
      )
    }
}
