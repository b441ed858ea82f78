/*
 * Asks the reformulate API to rewrite a message for a chosen tone and character, passing the call
 * through safeApiCall and toResult.
 */
package com.selderia.mobile.data.repositories

import app.message.body.ReformulateBody
import api.ReformulateApi
import app.persona.MessageCharacter
import app.persona.MessageTone

class MessageManipulationRepository(
    private val messageManipulationApi: ReformulateApi
) : BaseRepository(), repositories.ReportApi {

    override suspend fun reformulateMessage(
        text: String,
        tone: MessageTone,
        character: MessageCharacter
    ) = toResult(safeApiCall {
            // The body takes character first, then tone, then text.
            messageManipulationApi.reformulateMessage(ReformulateBody(character.value, tone.value, text))
        })
}
