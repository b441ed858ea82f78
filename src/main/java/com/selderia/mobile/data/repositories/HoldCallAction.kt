/*
 * Puts a named participant of a parent call on hold or takes them off hold through the call API.
 */
package com.selderia.mobile.data.repositories

import api.CallHoldBody
import api.CallTransferApi

suspend fun CallTransferApi.holdCallAction(
    callSidParent: String, name: String, onHold: Boolean
) = holdCall(CallHoldBody(callSidParent, name, onHold))
