/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
