/*
 * No-argument function reference that hides the reformulated-message popup on its receiver.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.MessageReformulationViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ReformulateMessageReference2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int):
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * Casts the receiver on each call; any receiver that is not a MessageReformulationViewModel
     * throws ClassCastException.
     */
    override fun invoke() {
        (receiver as MessageReformulationViewModel).hideReformulatedMessagePopup()
    }
}
