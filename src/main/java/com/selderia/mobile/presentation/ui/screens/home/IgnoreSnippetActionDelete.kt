package com.selderia.mobile.presentation.ui.screens.home

/**
 * A stateless singleton, so one instance serves every (Int, Char) callback.
 */
object IgnoreSnippetActionDelete : Function2<Int, Char, Unit> {
    // Both arguments are ignored; the callback does nothing.
    override fun invoke(index: Int, character: Char) {
    }
}
