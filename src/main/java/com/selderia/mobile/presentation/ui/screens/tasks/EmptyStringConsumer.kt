/*
 * Provides a text-change callback that ignores every value it receives.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(value: String) {}
}
