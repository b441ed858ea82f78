/*
 * Adapts a one-contact function type to unselectContact on the bound NewMessageViewModel receiver.
 * It mirrors NewMessageScheduleReference, which calls selectContact.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.SelectableContact
import kotlin.jvm.internal.FunctionReferenceImpl

class NewMessageSelectionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (SelectableContact) -> Any? {
    override fun invoke(contact: SelectableContact) {
        // The cast throws if the bound receiver is null or not a NewMessageViewModel.
        val receiver = receiver as NewMessageViewModel
        receiver.unselectContact(contact)
    }
}
