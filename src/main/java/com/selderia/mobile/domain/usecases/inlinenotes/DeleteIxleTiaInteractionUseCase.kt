/*
 * Declares deleting a note interaction by its id, returning a flow of an untyped result.
 */
package com.selderia.mobile.domain.usecases.inlinenotes

import kotlinx.coroutines.flow.Flow
import app.model.ChannelType

interface DeleteIxleTiaInteractionUseCase {
  fun deleteIxleTiaInteraction(
    noteId: String,
    channelType: ChannelType,
    channelValue: String,
  ): Flow<*>
}
