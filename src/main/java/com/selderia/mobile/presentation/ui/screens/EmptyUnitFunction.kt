package com.selderia.mobile.presentation.ui.screens

/**
 * A no-op callback with no parameters, to fill a required slot.
 */
internal object EmptyUnitFunction : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {  }
}
