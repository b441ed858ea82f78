/*
 * A no-argument click callback whose invoke does nothing at all.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
