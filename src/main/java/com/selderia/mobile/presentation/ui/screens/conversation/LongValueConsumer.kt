/*
 * Receives a Long value and discards it, so invoking it has no effect.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

object LongValueConsumer : (Long) -> Unit {
    override fun invoke(value: Long) {}
}
