/*
 * Holds the suspended state of BusinessInfoViewModel.validateBusinessName between steps. On resume
 * it stores the result, flags label and hands itself back to validateBusinessName to continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.selderia.mobile.presentation.viewmodels.auth

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ValidateBusinessNameContinuation(
    private val model: BusinessInfoViewModel,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    /**
     * Keeps a value that validateBusinessName needs after a suspension point.
     */
    var `L$0`: Any? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the state machine that this continuation is being resumed
        this.label = this.label or Integer.MIN_VALUE
        return model.validateBusinessName(this)
    }
}
