/*
 * Adapts a three-argument function type to selectChannel on the NewMessageViewModel held as the
 * bound receiver. The contact, channel string and index pass through unchanged and in the same
 * order.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.SelectableContact
import kotlin.jvm.internal.FunctionReferenceImpl

class NewMessageQuickSendReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (SelectableContact, String, Int) -> Any? {
    override fun invoke(contact: SelectableContact, channel: String, index: Int) {
        // The cast throws if the bound receiver is null or of another type.
        val receiver = receiver as NewMessageViewModel
        receiver.selectChannel(contact, channel, index)
    }
}
