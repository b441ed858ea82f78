package com.selderia.mobile.twiliovoice

import com.selderia.mobile.data.repositories.MergeCallAction

class MergeCallCoroutine(private val model: TransferCallViewModel, private val callSidParent: String) {
    suspend fun run() {
        // Both outcomes are ignored; only the request itself matters here.
        model.callRepository.safeApiCall(MergeCallAction(model.callRepository, callSidParent)).handle(
            onSuccess = {
            },
            onError = {
            })
    }
}
