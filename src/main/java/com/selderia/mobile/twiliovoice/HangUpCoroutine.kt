/*
 * Asks the call API, through the repository's safeApiCall wrapper, to drop one named participant
 * from a parent call, ignoring the result.
 */
package com.selderia.mobile.twiliovoice

import com.selderia.mobile.data.repositories.hangUpAction

class HangUpCoroutine(private val model: TransferCallViewModel, private val callSidParent: String, private val userToHangUpName:String) {
    suspend fun run() {
        model.callRepository.safeApiCall { model.callRepository.callApi.hangUpAction(callSidParent, userToHangUpName) }
    }
}
