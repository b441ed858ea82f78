/*
 * No-argument callback whose invocation has no effect at all.
 */
package com.selderia.mobile.presentation.ui.screens

object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
