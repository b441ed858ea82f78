/*
 * Sets the shared exposed flag to true, which reverses the actions here that set it to false.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.runtime.MutableState

class ShowExposedAction(private val returnExposed: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        returnExposed.value = true
    }
}
