/*
 * Stateless callable that does nothing, usable wherever a `() -> Unit` handler is required.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
