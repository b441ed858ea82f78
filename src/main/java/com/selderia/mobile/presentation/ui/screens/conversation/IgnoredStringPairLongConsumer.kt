/*
 * Callback taking two strings and a Long that ignores all three.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

object IgnoredStringPairLongConsumer : (String, String, Long) -> Unit {
    override fun invoke(first: String, second: String, value: Long) {}
}
