/*
 * Sends the same merge request for the parent call and publishes the outcome to the view model's
 * transfer LiveData: true on success, false on failure.
 */
package com.selderia.mobile.twiliovoice

import com.selderia.mobile.data.repositories.mergeCallAction

class PerformTransferCallCoroutine(private val model: TransferCallViewModel, private val callSidParent: String) {
    suspend fun run() {
        model.callRepository.safeApiCall { model.callRepository.callApi.mergeCallAction(callSidParent) }.handle(
            onSuccess = {
                model._performTransferLiveData.value = true
            },
            onFailure = {
                model._performTransferLiveData.value = false
        })
    }
}
