/*
 * Hangs up one named user on a parent call through the call API and discards the response.
 */
package com.selderia.mobile.data.repositories

import api.CallTransferApi
import api.HangUpUserBody

suspend fun CallTransferApi.hangUpAction(callSidParent: String, userToHangUpName: String) {
    this.hangupCall(
        HangUpUserBody(
            callSidParent,
            userToHangUpName
        )
    )
}
