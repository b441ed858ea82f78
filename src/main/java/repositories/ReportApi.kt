package repositories

import api.ReformulatedMessage
import app.persona.MessageCharacter
import app.persona.MessageTone
import com.selderia.mobile.data.network.Result

/**
 * The message-manipulation repository (implemented by MessageManipulationRepository): rewrites a
 * draft in a tone and character.
 */
interface ReportApi {
    suspend fun reformulateMessage(
        text: String,
        tone: MessageTone,
        character: MessageCharacter
    ): Result<ReformulatedMessage>
}
