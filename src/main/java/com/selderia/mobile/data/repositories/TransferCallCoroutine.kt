/*
 * Places a call through CallRepository's callApi, sending the parent call sid, user and channel
 * together as one CallParticipantBody.
 */
package com.selderia.mobile.data.repositories

import api.CallParticipantBody

class TransferCallCoroutine(
    private val repository: CallRepository,
    private val callSidParent: String,
    private val userId: String,
    private val userName: String,
    private val channelValue: String,
) {
    /**
     * Returns whatever makeCall returns, unchanged.
     */
    suspend operator fun invoke() =
        repository.callApi.makeCall(
            CallParticipantBody(
                callSidParent = callSidParent,
                userId = userId,
                userName = userName,
                channelValue = channelValue,
            )
        )
}
