/*
 * Adapts a picked LocalDate to setScheduleDate on a view model. The view model is the bound
 * receiver passed to the FunctionReferenceImpl constructor, not a field of this class.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import java.time.LocalDate
import kotlin.jvm.internal.FunctionReferenceImpl

class NewMessageDateReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (LocalDate) -> Any? {
    override fun invoke(date: LocalDate) {
        // The cast throws if the reference was built with a null receiver or one that is not a
        // NewMessageViewModel.
        val receiver = receiver as NewMessageViewModel
        receiver.setScheduleDate(date)
    }
}
