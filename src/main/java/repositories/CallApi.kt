package repositories

import app.interaction.Interaction
import app.model.ChannelType
import com.selderia.mobile.data.network.Result

/**
 * createInteraction returns the interaction whose Long id the update calls take.
 */
interface CallApi {
    suspend fun createInteraction(
        direction: String,
        channelType: ChannelType,
        channelValue: String
    ): Result<Interaction>

    /**
     * Updates return nothing, so failures are not passed back to the caller.
     */
    suspend fun updateCallState(
        interactionId: Long,
        newState: String,
        failureReason: String
    )

    suspend fun updateCallNote(
        interactionId: Long,
        note: String,
        noteDirection: String
    )
}
