package com.selderia.mobile.presentation.ui.screens.tasks

/**
 * Ignores expansion changes; the mention dropdown follows the mention state instead.
 */
internal object IgnoreBooleanLambda: (Boolean) -> Unit {
    /**
     * Intentionally empty.
     */
    override fun invoke(expanded: Boolean) {

    }
}
