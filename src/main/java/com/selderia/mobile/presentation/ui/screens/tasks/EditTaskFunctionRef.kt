/*
 * Forwards each G0.G_2 value to onValueChange on the bound receiver, which must be an
 * EditTaskViewModel or the cast throws ClassCastException.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import com.selderia.mobile.presentation.viewmodels.tasks.EditTaskViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class EditTaskFunctionRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (G0.G_2) -> Unit {
    override fun invoke(p1: G0.G_2) {
        (this.receiver as EditTaskViewModel).onValueChange(p1)
    }
}
