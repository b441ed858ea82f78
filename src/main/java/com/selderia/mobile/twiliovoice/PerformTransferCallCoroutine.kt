package com.selderia.mobile.twiliovoice

import com.selderia.mobile.data.repositories.MergeCallAction

class PerformTransferCallCoroutine(private val model: TransferCallViewModel, private val callSidParent: String) {
    suspend fun run() {
        // Posts true or false so observers learn whether the transfer succeeded.
        model.callRepository.safeApiCall(MergeCallAction(model.callRepository, callSidParent)).handle(
            onSuccess = {
                model.performTransferLiveData.value = true
            },
            onError = {
                model.performTransferLiveData.value = false
        })
    }
}
