package com.selderia.mobile.domain.usecases.inlinenotes

import app.interaction.Interaction
import kotlinx.coroutines.flow.Flow
import app.model.ChannelType

/**
 * Add inline note to the contact if there is one, otherwise to the channel
 * @param channelId channel id
 * @param note note to add
 * @param channelType channel type
 * @param channelValue channel value
 * @param temporaryDisplayedNote note displayed while the note is being sent
 * @param contactId contact id, if any
 */
interface AddIxleTiaUseCase {
  /**
   * The returned flow emits a SENDING placeholder first, then either the saved note or the
   * placeholder marked FAILED. Contact takes priority over channel.
   */
  fun addIxleTia(
    channelId: String?,
    note: String,
    channelType: ChannelType,
    channelValue: String,
    temporaryDisplayedNote: String,
    contactId: String?,
  ): Flow<Interaction>
}
