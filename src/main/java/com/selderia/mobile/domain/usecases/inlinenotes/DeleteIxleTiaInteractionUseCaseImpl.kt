/*
 * Deletes a note through the repository inside a cold flow, so the call runs only when the flow is
 * collected. The flow emits exactly one value: the success payload, or null for any other result.
 */
package com.selderia.mobile.domain.usecases.inlinenotes

import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.model.ChannelType
import repositories.CallApi

class DeleteIxleTiaInteractionUseCaseImpl(private val inlineNotesRepository: CallApi) :
  DeleteIxleTiaInteractionUseCase {
  override fun deleteIxleTiaInteraction(
    noteId: String,
    channelType: ChannelType,
    channelValue: String,
  ): Flow<*> =
    flow {
      val result = inlineNotesRepository.deleteIxleTia(noteId, channelType, channelValue)

      // A collector cannot tell a null success payload apart from a failure.
      if (result is Result.Success<*>) {
        emit(result.value)
      } else {
        emit(null)
      }
    }
}
