/*
 * Function reference that forwards a picked LocalTime to setScheduleTime on its receiver. The
 * receiver must be a ConversationViewModel, or the cast in invoke throws.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import java.time.LocalTime
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ConversationTimeReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<LocalTime, Any?> {

    override fun invoke(p0: LocalTime) {
        (receiver as ConversationViewModel).setScheduleTime(p0)
    }
}
