/*
 * Sets the shared exposed flag to true; it is the counterpart of HideExposedAction.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import androidx.compose.runtime.MutableState

public class ShowExposedAction(private val exposed: MutableState<Boolean>) : () -> Unit {
    public override operator fun invoke() {
        exposed.value = true
    }
}
