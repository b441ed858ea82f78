package com.selderia.mobile.presentation.ui.screens

/**
 * An empty lambda function action.
 */
private object EmptyAction5 : () -> Unit {
    /**
     * Does nothing; used where a callback is required but no action is wanted.
     */
    override fun invoke() {}
}
