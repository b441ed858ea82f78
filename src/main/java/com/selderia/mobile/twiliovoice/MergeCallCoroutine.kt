/*
 * Sends a merge request for the parent call through safeApiCall; both result handlers are empty,
 * so the outcome changes nothing.
 */
package com.selderia.mobile.twiliovoice

import com.selderia.mobile.data.repositories.mergeCallAction

class MergeCallCoroutine(private val model: TransferCallViewModel, private val callSidParent: String) {
    suspend fun run() {
        model.callRepository.safeApiCall { model.callRepository.callApi.mergeCallAction(callSidParent) }.handle(
            onSuccess = {
            },
            onFailure = {
            })
    }
}
