package repositories

import app.reformulation.ReformulatedMessage
import app.writing.MessageCharacter
import app.writing.MessageTone
import com.selderia.mobile.data.network.Result

/**
 * Rewrites a message to match the chosen tone and character.
 */
interface ReportApi {
    suspend fun reformulate(
        message: String,
        tone: MessageTone,
        character: MessageCharacter
    ): Result<ReformulatedMessage>
}
