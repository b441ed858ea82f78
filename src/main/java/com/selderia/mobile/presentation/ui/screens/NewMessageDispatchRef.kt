/*
 * Function-reference object that, when invoked with a contact, calls selectContact on its bound
 * receiver. The receiver must be a NewMessageViewModel, otherwise the cast throws a
 * ClassCastException; the call's result is Unit despite the Any? type.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.SelectableContact
import kotlin.jvm.internal.FunctionReference

internal class NewMessageDispatchRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReference(arity, boundReceiver, owner, name, signature, flags),
    Function1<SelectableContact, Any?> {
    override fun invoke(contact: SelectableContact) {
        (receiver as NewMessageViewModel).selectContact(contact)
    }
}
