package com.selderia.mobile.domain.usecases.manipulation

import com.selderia.mobile.data.network.Result
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import manipulation.MessageCharacter
import manipulation.MessageTone
import reformulation.ReformulatedMessage
import reformulation.ReformulatedText
import repositories.ReportApi
import util.StringResources

class ReformulateMessageUseCaseImpl(private val messageManipulationRepository: ReportApi) :
  ReformulateMessageUseCase {
  override fun reformulateMessage(
    text: String,
    tone: MessageTone,
    character: MessageCharacter,
  ): Flow<UiResult<ReformulatedText>> =
    flow {
      // Idle is emitted before the request so collectors reset any earlier result while waiting.
      emit(UiResult.Idle)
      val r = messageManipulationRepository.reformulate(text, tone, character)

      r.handleAsync(
        onSuccess = { success ->
          val messageResponse = success.value as ReformulatedMessage
          emit(UiResult.Success(messageResponse.text()))
        },
        onError = { error: Result.Failure ->
          emit(
            UiResult.Failure(
              error.isNetworkError,
              StringResources.errorMessage(error.errorBody)
                ?: "Something went wrong, contact support for help.",
            ),
          )
        },
      )
    }
}
