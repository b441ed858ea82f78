package repositories

import app.interaction.Interaction
import app.ixletia.IxleTiaInteractionDto
import app.model.ChannelType
import com.selderia.mobile.data.network.Result

/**
 * The inline-notes repository (implemented by InlineNotesRepository): notes placed inside a
 * conversation thread, on a contact or on an unclassified channel.
 */
interface CallApi {
    suspend fun addIxleTiaToContact(msgId: Long, contactId: String, note: String): Result<IxleTiaInteractionDto>

    suspend fun addIxleTiaToChannel(msgId: Long, channelId: String, note: String): Result<IxleTiaInteractionDto>

    suspend fun deleteIxleTia(
        noteId: String,
        channelType: ChannelType,
        channelValue: String
    ): Result<Interaction>
}
