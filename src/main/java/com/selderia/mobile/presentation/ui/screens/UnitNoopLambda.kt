/*
 * Shared zero-argument callback whose invocation does nothing and returns Unit.
 */
package com.selderia.mobile.presentation.ui.screens

internal object UnitNoopLambda : Function0<Unit> {
    override fun invoke() {
    }
}
