/*
 * Runs the repository's transfer action for a parent call inside safeApiCall, passing user id,
 * user name and channel value; the outcome is not inspected.
 */
package com.selderia.mobile.twiliovoice

import com.selderia.mobile.data.repositories.TransferCallCoroutine as TransferCallAction

class TransferCallCoroutine(private val model: TransferCallViewModel, private val callSidParent: String, private val channelValue: String, private val userName: String, private val userId:String) {
    suspend fun run() {
        model.callRepository.safeApiCall {
            // Constructs the action and invokes it at once through the trailing call.
            TransferCallAction(
                model.callRepository,
                callSidParent,
                userId,
                userName,
                channelValue
            )()
        }
    }
}
