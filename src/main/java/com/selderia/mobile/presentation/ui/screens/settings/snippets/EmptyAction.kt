/*
 * A reusable callback that does nothing when invoked and returns Unit.
 */
package com.selderia.mobile.presentation.ui.screens.settings.snippets

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
