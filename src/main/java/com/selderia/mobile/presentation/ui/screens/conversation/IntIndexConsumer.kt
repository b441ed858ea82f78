/*
 * Takes an Int index and ignores it, so invoking it has no effect.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

object IntIndexConsumer : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
