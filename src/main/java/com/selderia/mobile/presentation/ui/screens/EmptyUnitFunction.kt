/*
 * A singleton no-op callback for places that need a Function0 but should take no action.
 */
package com.selderia.mobile.presentation.ui.screens

internal object EmptyUnitFunction : Function0<kotlin.Unit> {
    override fun invoke() {  }
}
