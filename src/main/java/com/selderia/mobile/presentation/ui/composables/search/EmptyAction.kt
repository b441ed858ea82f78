/*
 * A shared no-argument action that does nothing when invoked.
 */
package com.selderia.mobile.presentation.ui.composables.search

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
