/*
 * Does nothing when invoked; a shared function object for callbacks with no effect.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat

object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
