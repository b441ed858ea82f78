/*
 * Singleton no-argument action whose invocation does nothing, for places that require a callback.
 */
package com.selderia.mobile.presentation.ui.screens

object EmptyActionFunction : Function0<Unit> {
    override fun invoke() {
    }
}
