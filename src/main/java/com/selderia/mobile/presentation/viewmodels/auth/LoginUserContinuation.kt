/*
 * Holds the suspended state of CreateUserFromInviteViewModel.loginUser: a saved local, the last
 * resumed result and the label of the step to continue from. Resuming passes this object back into
 * loginUser.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.selderia.mobile.presentation.viewmodels.auth

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoginUserContinuation(
    private val model: CreateUserFromInviteViewModel,
    continuation: Continuation<Any?>,
) :
    ContinuationImpl(continuation) {
    /**
     * Slot for a value that loginUser must keep across a suspension point.
     */
    var `L$0`: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the state machine that this continuation is being resumed
        label = label or Integer.MIN_VALUE
        return model.loginUser(this)
    }
}
