/*
 * Adapts a picked LocalTime to setScheduleTime on the NewMessageViewModel that was bound as the
 * reference's receiver when it was constructed.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import java.time.LocalTime
import kotlin.jvm.internal.FunctionReferenceImpl

class NewMessageTimeReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (LocalTime) -> Any? {
    override fun invoke(time: LocalTime) {
        // The cast throws if the bound receiver is null or not a NewMessageViewModel.
        val receiver = receiver as NewMessageViewModel
        receiver.setScheduleTime(time)
    }
}
