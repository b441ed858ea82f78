/*
 * Asks the call API to merge calls under the given parent call sid.
 */
package com.selderia.mobile.data.repositories

import api.CallSidBody
import api.CallTransferApi

suspend fun CallTransferApi.mergeCallAction(callSidParent: String) = mergeCall(CallSidBody(callSidParent))
