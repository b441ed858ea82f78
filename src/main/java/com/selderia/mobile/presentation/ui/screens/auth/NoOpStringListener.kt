/*
 * Accepts any string and does nothing, for inputs whose changes are ignored.
 */
package com.selderia.mobile.presentation.ui.screens.auth

object NoOpStringListener : (String) -> Unit {
    override fun invoke(value: String) {}
}
