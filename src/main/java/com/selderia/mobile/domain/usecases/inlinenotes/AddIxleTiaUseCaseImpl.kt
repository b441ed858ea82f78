/*
 * Emits a placeholder note interaction with status SENDING, then stores the note through the
 * repository and emits either the stored interaction or the placeholder marked FAILED. The contact
 * call is tried first, and the channel call runs only if it produced no result. When neither id is
 * given, no repository call runs and the failed placeholder follows.
 */
package com.selderia.mobile.domain.usecases.inlinenotes

import app.chat.MessageStatus
import com.selderia.mobile.data.network.Result
import app.ixletia.IxleTiaInteractionDto
import app.interaction.Direction
import app.interaction.Interaction
import app.interaction.InteractionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.model.ChannelType
import repositories.CallApi
import java.time.LocalDateTime
import java.time.ZoneId

class AddIxleTiaUseCaseImpl(private val inlineNotesRepository: CallApi) :
  AddIxleTiaUseCase {
  override fun addIxleTia(
    channelId: String?,
    note: String,
    channelType: ChannelType,
    channelValue: String,
    temporaryDisplayedNote: String,
    contactId: String?,
  ): Flow<Interaction> =
    flow {
      // Read once so that the placeholder's temporaryId and whichever repository call runs get the
      // same epoch-millis value.
      val timestamp = System.currentTimeMillis()

      // UTC wall-clock time, stored without a zone because LocalDateTime holds none.
      val now = LocalDateTime.now(ZoneId.of("UTC"))
      // Id of the placeholder, and also its channelId when no channelId is given.
      val tempId = "-1"

      // A pending interaction is emitted before the network call is made
      val pendingNoteInteraction =
        Interaction(
          id = tempId,
          contactId = contactId,
          channelId = channelId ?: tempId,
          channelType = channelType,
          channelValue = channelValue,
          userId = null,
          type = InteractionType.NOTE,
          textBody = temporaryDisplayedNote,
          from = "",
          to = "",
          direction = Direction.OUTBOUND,
          status = MessageStatus.SENDING,
          date = now,
          createdDt = now,
          updatedDt = now,
          senderName = null,
          // the same timestamp is passed to the repository calls
          temporaryId = timestamp,
        )

      // On the normal path this is the first of two emissions, and the second one supersedes it.
      emit(pendingNoteInteraction)

      // Remains null when contactId is null, which lets the channel fallback below run.
      var interaction: Result<*>? = null
      contactId?.let {
        interaction =
          inlineNotesRepository.addIxleTiaToContact(
            timestamp,
            it,
            note,
          )
      }

      // Channel fallback. For example, with contactId "c1" and channelId "ch1", only the contact
      // call runs.
      interaction ?: run {
        channelId?.let {
          interaction =
            inlineNotesRepository.addIxleTiaToChannel(
              timestamp,
              it,
              note,
            )
        }
      }

      // Failure results and a still-null interaction both go to the else branch.
      if (interaction is Result.Success<*>) {
        // Assumes a successful add call always carries an IxleTiaInteractionDto; anything else
        // throws here.
        val noteInteraction = interaction as Result.Success<IxleTiaInteractionDto>

        // The caller's channelType and channelValue are used for the converted interaction, not
        // values returned by the server.
        emit(
          noteInteraction.value.toInteraction(channelType, channelValue),
        )
      } else {
        // Mark the fake interaction failed
        emit(pendingNoteInteraction.copy(status = MessageStatus.FAILED))
      }
    }
}
