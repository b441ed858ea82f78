/*
 * Receives two strings and a Long and discards them without any effect.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

object IgnoredStringPairLongListener : (String, String, Long) -> Unit {
    override fun invoke(first: String, second: String, value: Long) {}
}
