/*
 * A shared letter callback that ignores its argument and does nothing.
 */
package com.selderia.mobile.presentation.ui.screens.home

internal object NoOpCharAction : (Char) -> Unit {
    override fun invoke(letter: Char) = Unit
}
