package com.selderia.mobile.presentation.ui.screens.tasks

/**
 * A Boolean callback for places that need one but must ignore the value.
 */
object BooleanIgnoreLambda : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Does nothing with the value.
    }
}
